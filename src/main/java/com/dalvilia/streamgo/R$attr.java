package com.dalvilia.streamgo;

/**
 * Holds no fields, so no code can refer to an attribute of this package through this class; adding
 * an entry means adding a public static final int here.
 */
public final class R$attr {
}
