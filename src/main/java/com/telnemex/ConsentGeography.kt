package com.telnemex

enum class ConsentGeography {
    /**
     * The consent information will be unaffected by geography.
     */
    DISABLED,

    /**
     * The consent information will indicate that the user's geography is the EEA.
     */
    EEA,

    /**
     * The consent information will indicate that the user's geography is not the EEA.
     */
    NOT_EEA;

    /**
     * The underlying debug value for the [ConsentGeography].
     */
    val debugGeography: Int by lazy {
        // An explicit mapping, not the ordinal, so reordering the entries keeps each value.
        when (this) {
            DISABLED -> 0
            EEA -> 1
            NOT_EEA -> 2
        }
    }
}
