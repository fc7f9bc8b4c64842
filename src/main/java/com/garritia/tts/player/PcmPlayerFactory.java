/*
 * Turns a PlayerType into a newly built player. Each call constructs a new instance, so callers
 * must keep it and call destroy when done.
 */
package com.garritia.tts.player;

import com.garritia.tts.player.impl.VellaLixHeadsetPcmPlayer;
import com.garritia.tts.player.impl.F2fHeadsetPcmPlayer;
import com.garritia.tts.player.impl.FreeTalkiePcmPlayer;
import com.garritia.tts.player.impl.PhonePcmPlayer;

public class PcmPlayerFactory {

    public static IPcmPlayer createPcmPlayer(PlayerType pcmPlayerType) {
        switch (pcmPlayerType) {
            case PHONE:
                return new PhonePcmPlayer();

            case HEADSET:
                return new F2fHeadsetPcmPlayer();

            case CALL_TRANS:
                return new VellaLixHeadsetPcmPlayer();

            case FREE_TALK:
                return new FreeTalkiePcmPlayer();
        }
        // Reached only for a type the switch does not list. A null type throws
        // NullPointerException at the switch instead.
        return null;
    }
}
