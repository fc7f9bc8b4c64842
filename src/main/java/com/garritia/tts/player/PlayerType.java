package com.garritia.tts.player;

/**
 * Where synthesized speech is played: the phone's speaker, the earphones, the translation
 * stick (FreeTalkie) or the call uplink of a call translation.
 */
public enum PlayerType {
    PHONE, HEADSET, FREE_TALK, CALL_TRANS
}
