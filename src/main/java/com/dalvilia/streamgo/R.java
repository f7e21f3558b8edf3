package com.dalvilia.streamgo;

public final class R {
}
