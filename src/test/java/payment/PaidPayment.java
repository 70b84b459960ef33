package payment;

/** Lets tests make the payment stand-in answer paid (and back). */
public class PaidPayment {

    public static void set(boolean paid) {
        PaymentStandIn.paid = paid;
    }
}
