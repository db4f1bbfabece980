/*
 * Immutable holder for one string, fixed at construction.
 */
package app.billing;

public class Payload {

    public final String value;

    public Payload(String value) {
        this.value = value;
    }
}
