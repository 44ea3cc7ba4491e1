package payment;

/**
 * STAND-IN for the payment gateways (Paytm, PayPal, card, BOA wallet) behind SelectPaymentActivity.
 * No gateway SDK or endpoint exists in the code, so nothing is charged. Every payment answers
 * unpaid; only a test's own call to {@link #setPaid(boolean)} makes it answer paid. No key, setting
 * or property changes that.
 */
public final class PaymentGateway {
    private static boolean paid;

    private PaymentGateway() {
    }

    /** For tests only: what the following payments answer. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Pays amount through gateway; true only when a test has set it paid. */
    public static boolean pay(String gateway, String amount) {
        return paid;
    }
}
