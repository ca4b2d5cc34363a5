/*
 * Enumerates how a pricing phase repeats.
 */
package app.billing

/**
 * How a pricing phase repeats, as Play Billing reports it (1 infinite, 2 finite, 3 non-recurring).
 */
enum class RecurrenceMode {
    /**
     * Ordinals run 0 to 2, one below the codes above.
     */
    INFINITE_RECURRING,
    FINITE_RECURRING,
    NON_RECURRING
}
