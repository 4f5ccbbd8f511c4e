/*
 * Holds a shared presizing constant for the keyword map.
 */
package garvorio;

class Constants {

    /** Room for the keyword model without rehashing. */
    static final int INITIAL_CAPACITY = 4096;
}
