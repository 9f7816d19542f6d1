// Stand-in for the payment SDK: no payment is made, every order answers unpaid unless a test sets it otherwise.
package billing;

import android.app.Activity;

public class Billing {
    private static boolean sPaidForTest;

    /** Only tests call this. */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    /** True when the order was paid. */
    public static boolean pay(Activity activity, String order) {
        return sPaidForTest;
    }
}
