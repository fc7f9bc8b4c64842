package com.garritia.tts;

public final class R {

    private R() {
    }

}
