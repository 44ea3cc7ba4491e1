/*
 * Drives the student wallet, peer transfer and store screens under Robolectric against the test
 * backend, signing a student in before every test. Balances are read straight from the backend
 * Store, so the tests check what the backend recorded and not only what the screen shows. Each
 * test builds its activities itself, pumps the main looper with idleUntil until the asynchronous
 * loads land, then replays the captured started intent into the next activity. The transfer tests
 * expect user id 1 to start at 120 and id 42 at 10. The payment test toggles a static
 * PaymentGateway flag and restores it in a finally block.
 */
package com.jalsarex.blocklogyapp.dashboard.afterLogin;

import static com.jalsarex.blocklogyapp.TestBackend.click;
import static com.jalsarex.blocklogyapp.TestBackend.launch;
import static com.jalsarex.blocklogyapp.TestBackend.nextName;
import static com.jalsarex.blocklogyapp.TestBackend.row;
import static com.jalsarex.blocklogyapp.TestBackend.rows;
import static com.jalsarex.blocklogyapp.TestBackend.text;
import static com.jalsarex.blocklogyapp.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.TestBackend;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.bottomNavigationFragments.StoreFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import payment.PaymentGateway;

/** The wallet tab, the BOA transfer and the store. */
@RunWith(RobolectricTestRunner.class)
public class StudentWalletTest {

    /**
     * JUnit applies this rule around every test; the load-failure test also reaches into its
     * server field to stop it.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void signIn() {
        // Runs before each test so every screen opens with a signed-in student; the transfer
        // assertions treat that sender as user id 1.
        TestBackend.signIn("asha@example.com");
    }

    static String balance(String id) {
        // Reads the cryptoBalance field of the stored user with this id as text, so assertions
        // compare strings such as "100" rather than numbers.
        return Store.find("users", "id", id).optString("cryptoBalance");
    }

    @Test
    public void walletTabShowsBalanceAndHistoryAndTransferOpensTheUsers() {
        HomeActivity home = launch(HomeActivity.class);
        home.navigationView.setSelectedItemId(R.id.nav_wallet);
        // Selecting the wallet item does not commit the fragment switch right away; idling the
        // main looper applies it before the history view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = home.findViewById(R.id.rvHistory);
        // Waits for the single history row and the 120 balance together, so neither assertion
        // races the asynchronous load.
        TestBackend.idleUntil(() -> rows(history) == 1 && text(home, R.id.tvBoa).equals("120"));
        assertEquals("Blockchain Basics", text(row(history, 0), R.id.tvCourse));
        click(home.findViewById(R.id.btTransfer));
        // The transfer button is only checked by the name of the activity it starts; that activity
        // is not launched here.
        assertEquals(WalletUsersActivity.class.getName(), nextName(home));
    }

    @Test
    public void usersListSearchesAndATransferMovesTheBalance() {
        // Built directly rather than through the wallet button, so the users list is tested on its
        // own.
        Activity users = Robolectric.buildActivity(WalletUsersActivity.class).setup().get();
        RecyclerView list = users.findViewById(R.id.rvHistory);
        TestBackend.idleUntil(() -> rows(list) > 0);
        // The count label must equal the number of rows actually bound.
        assertEquals(String.valueOf(rows(list)), text(users, R.id.tvScount));
        assertEquals(View.GONE, users.findViewById(R.id.pbProgress).getVisibility());
        // Typing "pri" must narrow the list to exactly one match; clicking that row passes the
        // chosen user's email as an extra.
        type(users, R.id.etSearch, "pri");
        assertEquals(1, rows(list));
        click(row(list, 0));
        Intent intent = shadowOf(users).getNextStartedActivity();
        assertEquals("priya@example.com", intent.getStringExtra("email"));

        // The captured intent is replayed so the detail screen receives the same extras the list
        // sent.
        Activity detail = Robolectric.buildActivity(WalletUsersDetailActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> text(detail, R.id.tvBOAbal).equals("120"));
        assertEquals("Priya Nair", text(detail, R.id.tvSname));
        type(detail, R.id.etAmount, "20");
        click(detail.findViewById(R.id.btTransfer));
        TestBackend.idleUntil(() -> detail.findViewById(R.id.tvOutput).getVisibility() == View.VISIBLE);
        assertEquals("20 BOA transferred to Priya Nair", text(detail, R.id.tvOutput));
        // Transferring 20 moves the sender from 120 to 100 and recipient id 42 from 10 to 30.
        assertEquals("100", balance("1"));
        assertEquals("30", balance("42"));
    }

    @Test
    public void usersListThatFailsToLoadStopsItsSpinner() {
        // The URL is read before the server is stopped and then placed in the blocklogy.server
        // property; the test expects the load to fail with the generic message and the spinner to
        // hide.
        String url = backend.server.url();
        backend.server.stop();
        System.setProperty("blocklogy.server", url);
        Activity users = Robolectric.buildActivity(WalletUsersActivity.class).setup().get();
        TestBackend.idleUntil(() -> users.findViewById(R.id.pbProgress).getVisibility() == View.GONE);
        assertEquals("Something went wrong", text(users, R.id.tvMsg));
    }

    @Test
    public void aTransferAboveTheBalanceIsRefused() {
        // These extras mirror what the users list sends, so the detail screen opens without going
        // through the list.
        Intent intent = new Intent().putExtra("name", "Priya Nair").putExtra("email", "priya@example.com").putExtra("country", "Nepal");
        Activity detail = Robolectric.buildActivity(WalletUsersDetailActivity.class, intent).setup().get();
        // 500 is above the 120 balance, so the transfer must be refused.
        type(detail, R.id.etAmount, "500");
        click(detail.findViewById(R.id.btTransfer));
        // Waits until the latest dialog is dismissed, then checks that no result text appeared and
        // that neither balance moved.
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, detail.findViewById(R.id.tvOutput).getVisibility());
        assertEquals("120", balance("1"));
        assertEquals("10", balance("42"));
    }

    @Test
    public void storeListsProductsAndBuyPaysOnlyWhenTheGatewaySaysPaid() {
        HomeActivity home = launch(HomeActivity.class);
        // commitNow swaps StoreFragment into the home container synchronously, so its views exist
        // before the product list is looked up.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.llLayout, new StoreFragment()).commitNow();
        RecyclerView products = home.findViewById(R.id.rvProducts);
        TestBackend.idleUntil(() -> rows(products) == 2);
        assertEquals("Products", text(home, R.id.tvText));
        click(row(products, 0));
        Intent intent = shadowOf(home).getNextStartedActivity();
        Activity product = Robolectric.buildActivity(ProductViewActivity.class, intent).setup().get();
        assertEquals("Hardware Wallet", text(product, R.id.tvName));
        assertEquals("\u20b9. 2999", text(product, R.id.tvPrice));
        // The spec text is trimmed before comparison, so whitespace around the rendered spec is
        // tolerated.
        assertEquals("USB-C", text(product, R.id.tvSpec).trim());

        click(product.findViewById(R.id.btByNow));
        intent = shadowOf(product).getNextStartedActivity();
        // The payment screen learns through the source extra that the purchase came from the
        // store.
        assertEquals("STORE", intent.getStringExtra("source"));
        Activity pay = Robolectric.buildActivity(SelectPaymentActivity.class, intent).setup().get();
        click(pay.findViewById(R.id.rlPaytm));
        click(pay.findViewById(R.id.btPay));
        // With the gateway still unpaid, pressing pay must only toast and start nothing.
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // setPaid changes static state; the finally block resets it so that a failed assertion
        // cannot leave later tests with a paid gateway.
        try {
            PaymentGateway.setPaid(true);
            click(pay.findViewById(R.id.btPay));
            assertEquals(ConfirmationActivity.class.getName(), nextName(pay));
            assertTrue(pay.isFinishing());
        } finally {
            PaymentGateway.setPaid(false);
        }
    }

    @Test
    public void storeSaysWhenItsRequestFailsAndTakesAReplyThatComesAfterTheTabIsLeft() {
        // Passes a constructor reference, so the shared TestBackend helper creates the
        // StoreFragment itself.
        TestBackend.tabStopsLoading(StoreFragment::new);
    }
}
