/*
 * Stores the two speakers' voice roles as one comma-joined string in SettingsCache and builds the
 * option lists shown for each side. saveVoiceRole writes that string, getVoiceRoles parses it
 * back, and clearVoiceRole deletes it so later reads fall back to "-1,-1". getVoiceOptions and
 * getVoiceRoles both take one flag per side: a side whose flag is false gets only the item with id
 * 1 and is read as role 1. needToast reads both stored roles whatever the flags are and checks
 * each against the opposite side's flag.
 */
package tws.iflytek.headset.utils

import log.AppLogger
import settings.SettingsCache
import tws.iflytek.headset.R
import tws.iflytek.ui.adapter.SpeakerVoiceItem
import tws.iflytek.ui.adapter.SpeakerVoiceType

object SpeakerVoiceUtil {
    /**
     * Holds both roles in one value, first side before the comma, for example "3,0".
     */
    private const val KEY_VOICE_ROLE = "VISION_F2F_VOICE_ROLE"
    /**
     * Built once in init and returned by reference, so every caller shares the same list instance.
     */
    private val limitedVoiceOptions: List<SpeakerVoiceType>
    private val fullVoiceOptions: List<SpeakerVoiceType>

    init {
        limitedVoiceOptions = mutableListOf(
            SpeakerVoiceType(0, R.string.t_voice_ear, R.drawable.ic_phone),
            SpeakerVoiceType(0, 0, 0, mutableListOf(
                SpeakerVoiceItem(1, R.string.t_voice_female)
            )),
            SpeakerVoiceType(1, R.string.t_voice_phone, R.drawable.ic_ear),
            SpeakerVoiceType(1, 0, 0, mutableListOf(
                SpeakerVoiceItem(1, R.string.t_voice_female)
            ))
        )
        fullVoiceOptions = mutableListOf(
            SpeakerVoiceType(0, R.string.t_voice_ear, R.drawable.ic_phone),
            SpeakerVoiceType(0, 0, 0, mutableListOf(
                SpeakerVoiceItem(-1, R.string.t_voice_auto),
                SpeakerVoiceItem(1, R.string.t_voice_female),
                SpeakerVoiceItem(0, R.string.t_voice_male),
                SpeakerVoiceItem(3, R.string.t_voice_mouth)
            )),
            SpeakerVoiceType(1, R.string.t_voice_phone, R.drawable.ic_ear),
            SpeakerVoiceType(1, 0, 0, mutableListOf(
                SpeakerVoiceItem(-1, R.string.t_voice_auto),
                SpeakerVoiceItem(1, R.string.t_voice_female),
                SpeakerVoiceItem(0, R.string.t_voice_male),
                SpeakerVoiceItem(3, R.string.t_voice_mouth)
            ))
        )
    }

    /**
     * Returns 1 for any side whose flag is false and the stored value for a side whose flag is
     * true. For example, with "3,0" stored and flags (true, false), the result is (3, 1). The
     * stored value must be two comma-separated integers; otherwise split/toInt throws.
     */
    @JvmStatic
    fun getVoiceRoles(selfEngine1: Boolean, selfEngine2: Boolean): Pair<Int, Int> {
        if (!selfEngine1 && !selfEngine2) {
            return 1 to 1
        }
        val s = SettingsCache.getInstance().getString(KEY_VOICE_ROLE, "-1,-1")!!
        val split = s.split(",")
        return (if (selfEngine1) split[0].toInt() else 1) to (if (selfEngine2) split[1].toInt() else 1)
    }

    /**
     * Group 0 follows selfVoiceModelOne and group 1 follows selfVoiceModelTwo. A true flag gives
     * that group four items (ids -1, 1, 0, 3), and a false flag gives it only id 1. Mixed flags
     * build a new list on every call.
     */
    fun getVoiceOptions(selfVoiceModelOne: Boolean, selfVoiceModelTwo: Boolean): List<SpeakerVoiceType> {
        return if (selfVoiceModelOne && selfVoiceModelTwo) {
            fullVoiceOptions
        } else if (selfVoiceModelOne) {
            mutableListOf(
                SpeakerVoiceType(0, R.string.t_voice_ear, R.drawable.ic_phone),
                SpeakerVoiceType(0, 0, 0, mutableListOf(
                    SpeakerVoiceItem(-1, R.string.t_voice_auto),
                    SpeakerVoiceItem(1, R.string.t_voice_female),
                    SpeakerVoiceItem(0, R.string.t_voice_male),
                    SpeakerVoiceItem(3, R.string.t_voice_mouth)
                )),
                SpeakerVoiceType(1, R.string.t_voice_phone, R.drawable.ic_ear),
                SpeakerVoiceType(1, 0, 0, mutableListOf(
                    SpeakerVoiceItem(1, R.string.t_voice_female)
                ))
            )
        } else if (selfVoiceModelTwo) {
            mutableListOf(
                SpeakerVoiceType(0, R.string.t_voice_ear, R.drawable.ic_phone),
                SpeakerVoiceType(0, 0, 0, mutableListOf(
                    SpeakerVoiceItem(1, R.string.t_voice_female)
                )),
                SpeakerVoiceType(1, R.string.t_voice_phone, R.drawable.ic_ear),
                SpeakerVoiceType(1, 0, 0, mutableListOf(
                    SpeakerVoiceItem(-1, R.string.t_voice_auto),
                    SpeakerVoiceItem(1, R.string.t_voice_female),
                    SpeakerVoiceItem(0, R.string.t_voice_male),
                    SpeakerVoiceItem(3, R.string.t_voice_mouth)
                ))
            )
        } else {
            limitedVoiceOptions
        }
    }

    @JvmStatic
    fun isVoiceSimulationEnabled(): Boolean {
        // The defaults -1 and 0 make missing keys count as disabled; the result is true only when
        // both keys equal 1.
        val simulation = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_VOICE_SIMULATION",-1)
        val trans = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_TRANS_SPEAKER",0)
        return simulation==1&&trans==1
    }

    @JvmStatic
    fun needToast(mineSelfEngine: Boolean, otherSelfEngine: Boolean): Boolean {
        // Passing true for both sides returns the raw stored roles, so a cleared setting gives
        // (-1, -1) and no toast.
        val voiceRoles = getVoiceRoles(true,true)
        AppLogger.logDebug("SpeakerVoiceUtil","needToast: voice: $voiceRoles, mineSelfEngine: $mineSelfEngine, otherSelfEngine: $otherSelfEngine")
        // The first role is checked against otherSelfEngine and the second against mineSelfEngine.
        // For example, with "0,1" stored and otherSelfEngine false, the result is true.
        return (voiceRoles.first == 3 || voiceRoles.first == 0) && !otherSelfEngine ||
                (voiceRoles.second == 3 || voiceRoles.second == 0) && !mineSelfEngine
    }

    @JvmStatic
    fun clearVoiceRole() {
        SettingsCache.getInstance().remove(KEY_VOICE_ROLE)
    }

    @JvmStatic
    fun saveVoiceRole(emvRole: Int, zvRole: Int) {
        // Writes the same "first,second" format that getVoiceRoles splits on the comma.
        SettingsCache.getInstance().putString(KEY_VOICE_ROLE, "$emvRole,$zvRole")
    }

    fun roleName(voiceRole: Int): String {
        // Any code other than -1, 0 or 1, including 3, maps to "myvoice".
        return when (voiceRole) {
            -1 -> "auto"
            0 -> "man"
            1 -> "woman"
            else -> "myvoice"
        }
    }
}
