package com.ixvador.lookingfor;

/**
 * Generated IDs for XML resources, type byte 0x12 in this build. The same inlining and
 * recompilation rules apply as for the string table.
 */
public final class R$xml {
    /**
     * Value 0x7F120000, entry 0. This ID is typically referenced from the manifest's file provider
     * metadata.
     */
    public static final int file_paths = 2131886080;
    /**
     * Entry 1. This ID is referenced by the manifest's networkSecurityConfig attribute.
     */
    public static final int network_security_config = 2131886081;

    public R$xml() {
    }
}
