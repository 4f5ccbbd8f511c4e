/*
 * Exposes one SimCard reference that can be read and replaced.
 */
package app.telephony.model;

public interface CardHolder {
    SimCard getCard();

    void setCard(SimCard simCard);
}
