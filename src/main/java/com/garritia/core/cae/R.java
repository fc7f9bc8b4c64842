package com.garritia.core.cae;

public final class R {

    private R() {
    }
}
