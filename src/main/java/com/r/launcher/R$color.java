package com.r.launcher;

/**
 * Declares no members, so no resource id can be read through it.
 */
public final class R$color {}
