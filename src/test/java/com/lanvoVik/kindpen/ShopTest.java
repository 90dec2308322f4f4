/*
 * Drives search, the product screen, the cart, checkout, order history and owned serials against
 * the shop server, seeding state through the API and checking it both in the screens' list rows
 * and in the server's own answers. List rows exist only after rows() measures and lays a
 * RecyclerView out, so every row check goes through it. A child screen's result reaches its host
 * only when the test hands it back with receiveResult or returnResult, so each multi-screen flow
 * keeps the started intent from launch until the return.
 */
package com.lanvoVik.kindpen;

import APIResponse.CartPartDetail;
import APIResponse.OrderHistory;

import Adapter.OrderHistoryAdapter;

import API_Entity.AddSerialNumber;
import API_Entity.AddToCart;
import API_Entity.MakeOrder;

import Infrastructure.AppCommon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search, product screen, cart, checkout, orders and owned products.
 */
public class ShopTest extends AppTestCase {

    /**
     * Adds a line for the logged-in user straight through the API and fails the test unless the
     * server answers "1".
     */
    static void addToCart(String partId, String color) throws Exception {
        assertEquals("1", api().addToCart(new AddToCart(appCommon().getUserID(), partId, color)).execute().body().getSuccess());
    }

    /**
     * Reads one view id's text from each row, keeping row order.
     */
    static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /**
     * The cart list has the same id in ViewCartActivity and in NavigationActivity's cart tab, so
     * either can be the host.
     */
    static List<View> cartRows(Activity host) {
        return rows((RecyclerView) host.findViewById(R.id.recyclerView));
    }

    @Test
    public void searchBySerialListsThePensPartsAndRecordsTheSerial() throws Exception {
        loggedInUser("secret1");
        NavigationActivity navigation = launch(NavigationActivity.class);
        // The spaces around the serial are dropped: the list title and the server's serial record
        // both hold "KP1001".
        type(navigation, R.id.serialNumberEditText, " KP1001 ");
        click(navigation.findViewById(R.id.submitButton));
        // Peeked rather than taken, so the same intent can relaunch the list against the failing
        // server at the end.
        Intent toList = shadowOf(navigation).peekNextStartedActivity();
        ProductListActivity list = follow(navigation, ProductListActivity.class);
        // A second settle lets the list's own request answer and fill the rows.
        settle();

        assertEquals("Serial No. KP1001", text(list.getWindow().getDecorView(), R.id.serialNumberTextView));
        assertEquals(Arrays.asList("Fountain Pen Cap", "Fountain Pen Barrel", "Steel Nib"),
                texts(rows((RecyclerView) list.findViewById(R.id.recyclerView)), R.id.firstItemName));
        assertEquals(Arrays.asList("KP1001"), api().getSerialNumberList(appCommon().getUserID()).execute().body().getListArray());

        launchWhileServerFails(ProductListActivity.class, toList);
    }

    @Test
    public void productScreenShowsThePartAndPagingSelectsTheColourAdded() throws Exception {
        loggedInUser("secret1");
        // fromCart false opens the screen for adding, not for changing a cart line.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDescriptionActivity.class)
                .putExtra("partID", "101").putExtra("fromCart", false);
        ProductDescriptionActivity product = launch(ProductDescriptionActivity.class, intent);
        settle();
        View screen = product.getWindow().getDecorView();
        assertEquals("Fountain Pen Cap", text(screen, R.id.productNameTV));
        assertEquals("Price: $12.50", text(screen, R.id.priceTextView));
        assertEquals("Serial No. KP1001", text(screen, R.id.serialNumberTextView));
        assertEquals("6.2 cm x 1.4 cm x 1.4 cm", text(screen, R.id.dimensionTextView));
        assertEquals("9 g", text(screen, R.id.weightTextView));
        ViewPager pager = product.findViewById(R.id.viewPager);
        // The pager has three pages; moving to the third before adding is what makes the cart line
        // Red.
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        click(product.findViewById(R.id.redeemButton));
        // Adding opens the cart screen, and the server's first cart line carries the colour of the
        // selected page.
        follow(product, ViewCartActivity.class);
        assertEquals("Red", api().getToCart(appCommon().getUserID()).execute().body().getCartResult().getCartPartDetailList().get(0).getProductColor());

        launchWhileServerFails(ProductDescriptionActivity.class, intent);
    }

    @Test
    public void addToCartOpensTheCartWithRowAndCartTotals() throws Exception {
        loggedInUser("secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDescriptionActivity.class)
                .putExtra("partID", "102").putExtra("fromCart", false);
        ProductDescriptionActivity product = launch(ProductDescriptionActivity.class, intent);
        settle();
        clickWhileServerFails(product, R.id.redeemButton);
        click(product.findViewById(R.id.redeemButton));
        ViewCartActivity cart = follow(product, ViewCartActivity.class);
        settle();

        List<View> rows = cartRows(cart);
        assertEquals(Arrays.asList("Fountain Pen Barrel"), texts(rows, R.id.productName));
        // The row total is $3.50 above the $18.00 price, and with a single line the cart total
        // equals the row total.
        assertEquals("$18.00", text(rows.get(0), R.id.priceAmount));
        assertEquals("$21.50", text(rows.get(0), R.id.totalAmount));
        assertEquals("$21.50", text(cart.getWindow().getDecorView(), R.id.totalAmountTextView));

        launchWhileServerFails(ViewCartActivity.class, new Intent(RuntimeEnvironment.getApplication(), ViewCartActivity.class));
    }

    @Test
    public void removingACartLineDropsItsPriceAndShippingFromTheTotal() throws Exception {
        loggedInUser("secret1");
        addToCart("101", "Black");
        addToCart("201", "Blue");
        ViewCartActivity cart = launch(ViewCartActivity.class);
        settle();
        // Removing the first line leaves $4.40 of $19.90, so that line counted for $15.50, the
        // $12.50 price plus $3.00 charges the order test shows for the same part.
        assertEquals("$19.90", text(cart.getWindow().getDecorView(), R.id.totalAmountTextView));

        // A removal confirmed while the server fails shows the error dialog and keeps both rows.
        pointAtFailingServer();
        click(cartRows(cart).get(0).findViewById(R.id.crossButton));
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(serverError(), dialogText());
        assertEquals(2, cartRows(cart).size());
        pointAtServer();

        click(cartRows(cart).get(0).findViewById(R.id.crossButton));
        // The cross button first asks for confirmation; only the positive button removes.
        assertEquals(cart.getString(R.string.remove_product), dialogText());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);

        assertEquals(Arrays.asList("Ballpoint Refill"), texts(cartRows(cart), R.id.productName));
        assertEquals("$4.40", text(cart.getWindow().getDecorView(), R.id.totalAmountTextView));
        // The server agrees that one line is left.
        assertEquals(1, api().getToCart(appCommon().getUserID()).execute().body().getCartResult().getCartPartDetailList().size());

        // Two lines confirmed before the first removal has answered: the server answers one
        // request at a time, so holding it holds back both answers.
        addToCart("101", "Black");
        cart = launch(ViewCartActivity.class);
        settle();
        List<View> rows = cartRows(cart);
        // Each click and confirm is followed only by a looper idle, not settle, so both removals
        // are sent while the lock is held; settle afterwards lets both answers through, and the
        // cart must end empty at $0.00.
        synchronized (server) {
            for (View row : rows) {
                assertTrue(row.findViewById(R.id.crossButton).performClick());
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        settle();
        assertEquals(0, cartRows(cart).size());
        assertEquals("$0.00", text(cart.getWindow().getDecorView(), R.id.totalAmountTextView));
    }

    /** Changes the first cart line to the colour of the pager's third page and returns the result to the host. */
    static void changeColourFromCartRow(Activity host) throws Exception {
        // Tapping the row starts the product screen for a result, carrying the line's current
        // colour as selectedColor.
        click(cartRows(host).get(0).findViewById(R.id.myCartLayout));
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("Black", open.getStringExtra("selectedColor"));
        ProductDescriptionActivity product = launch(ProductDescriptionActivity.class, open);
        settle();
        // Opened from the cart, the button reads Update, and confirming shows update_cart whose
        // negative button finishes the screen.
        assertEquals("Update", text(product.getWindow().getDecorView(), R.id.redeemButton));
        ((ViewPager) product.findViewById(R.id.viewPager)).setCurrentItem(2);
        click(product.findViewById(R.id.redeemButton));
        assertEquals(product.getString(R.string.update_cart), dialogText());
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(product.isFinishing());
        // The host refreshes only when given the product screen's result; NavigationActivity's
        // onActivityResult refreshes the cart fragment only on RESULT_OK with a matching request
        // code.
        shadowOf(host).receiveResult(open, shadowOf(product).getResultCode(), shadowOf(product).getResultIntent());
        settle();

        // A second tap carries Red, which only the refreshed list can supply.
        click(cartRows(host).get(0).findViewById(R.id.myCartLayout));
        assertEquals("Red", shadowOf(host).getNextStartedActivityForResult().intent.getStringExtra("selectedColor"));
    }

    @Test
    public void colourChangedFromACartRowShowsInTheRefreshedCartOfBothHosts() throws Exception {
        loggedInUser("secret1");
        addToCart("101", "Black");
        ViewCartActivity cart = launch(ViewCartActivity.class);
        settle();
        // This separate product screen in cart mode serves only the failing-server pass on Update.
        ProductDescriptionActivity product = launch(ProductDescriptionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductDescriptionActivity.class).putExtra("partID", "101").putExtra("fromCart", true).putExtra("selectedColor", "Black"));
        settle();
        clickWhileServerFails(product, R.id.redeemButton);
        changeColourFromCartRow(cart);

        // Another Black line lets the helper, which expects Black on the first row, run again with
        // the cart tab of NavigationActivity as host.
        addToCart("101", "Black");
        NavigationActivity navigation = launch(NavigationActivity.class);
        click(navigation.findViewById(R.id.cartTab));
        changeColourFromCartRow(navigation);
    }

    /** Fills an address form; the field ids are the same on both address screens. */
    static void fillAddress(Activity form, String street) {
        type(form, R.id.firstNameEditText, "Ada");
        type(form, R.id.lastNameEditText, "Lovelace");
        type(form, R.id.emailEditText, "ada@example.com");
        type(form, R.id.phoneEditText, "555 0100");
        type(form, R.id.streetAddressEditText, street);
        type(form, R.id.townCityEditText, "London");
        type(form, R.id.stateEditText, "Greater London");
        type(form, R.id.countryEditText, "UK");
        // This postcode is what saveAddressFromSettings expects to see again after reopening.
        type(form, R.id.postcodeEditText, "W1 1AA");
    }

    /**
     * The CVV typed here is one the card screen does not bring back when reopened.
     */
    static void fillCard(Activity card) {
        type(card, R.id.cardNumberEditText, "4111111111111111");
        type(card, R.id.monthEditText, "12");
        type(card, R.id.yearEditText, "2030");
        type(card, R.id.cvvEditText, "123");
    }

    /** Returns what the child, started with that intent, finished with to the Activity that started it. */
    static void returnResult(Activity parent, Intent started, Activity child) {
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Walks one checkout from the cart tab to order history; shippingSameAsBilling decides whether
     * the shipping form sits between billing and card.
     */
    void checkOut(boolean shippingSameAsBilling) throws Exception {
        loggedInUser("secret1");
        addToCart("103", "Silver");
        NavigationActivity navigation = launch(NavigationActivity.class);
        click(navigation.findViewById(R.id.cartTab));
        click(navigation.findViewById(R.id.payNowButton));
        ShadowActivity.IntentForResult checkout = shadowOf(navigation).getNextStartedActivityForResult();
        // Checkout starts for a result with SHIPPING_ADDRESS_REQUEST_CODE, one of the two codes
        // NavigationActivity refreshes its cart on.
        assertEquals(AppCommon.SHIPPING_ADDRESS_REQUEST_CODE, checkout.requestCode);
        Intent toBilling = checkout.intent;
        BillingAddressActivity billing = launch(BillingAddressActivity.class, toBilling);
        fillAddress(billing, "1 Billing Street");
        ((CheckBox) billing.findViewById(R.id.shippingAddressCheckBox)).setChecked(shippingSameAsBilling);
        click(billing.findViewById(R.id.submitButton));

        // beforeCard tracks whichever screen started the card screen, so its result goes back to
        // the right parent.
        Activity beforeCard = billing;
        Intent toShipping = null;
        if (!shippingSameAsBilling) {
            toShipping = shadowOf(billing).getNextStartedActivityForResult().intent;
            beforeCard = launch(ShippingAddressActivity.class, toShipping);
            fillAddress(beforeCard, "2 Shipping Road");
            click(beforeCard.findViewById(R.id.submitButton));
        }
        Intent toCard = shadowOf(beforeCard).getNextStartedActivityForResult().intent;
        // The card screen learns which path led there; the default of -1 makes a missing extra
        // fail both variants.
        assertEquals(shippingSameAsBilling ? 1 : 0, toCard.getIntExtra("is_shipping_same", -1));
        CardActivity card = launch(CardActivity.class, toCard);
        fillCard(card);
        if (shippingSameAsBilling) {
            // The failing-server pass on saving runs in one variant only.
            clickWhileServerFails(card, R.id.button_save);
        }
        click(card.findViewById(R.id.button_save));

        // Saving starts CongratulationActivity and sets RESULT_OK on the card screen.
        CongratulationActivity congratulation = follow(card, CongratulationActivity.class);
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        // Results are handed back innermost first: card to its starter, shipping to billing, then
        // billing, by then finishing, to NavigationActivity.
        returnResult(beforeCard, toCard, card);
        if (!shippingSameAsBilling) {
            returnResult(billing, toShipping, beforeCard);
        }
        assertTrue(billing.isFinishing());
        returnResult(navigation, toBilling, billing);
        settle();
        // After the order the server's cart is empty.
        assertEquals(0, api().getToCart(appCommon().getUserID()).execute().body().getCartResult().getCartPartDetailList().size());

        click(congratulation.findViewById(R.id.viewOrdersButton));
        Intent back = shadowOf(congratulation).peekNextStartedActivity();
        // Viewing orders goes back with FLAG_ACTIVITY_CLEAR_TOP, and the relaunched
        // NavigationActivity shows the order history list straight away.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        NavigationActivity orders = follow(congratulation, NavigationActivity.class);
        settle();
        List<View> rows = rows((RecyclerView) orders.findViewById(R.id.orderHistoryRecyclerView));
        assertEquals(Arrays.asList("Steel Nib"), texts(rows, R.id.productName));
        // The new order lists its one part with status Processing.
        assertEquals("Processing", text(rows.get(0), R.id.status));
    }

    @Test
    public void checkOutWithShippingSameAsBilling() throws Exception {
        checkOut(true);
    }

    @Test
    public void checkOutThroughTheShippingAddress() throws Exception {
        checkOut(false);
    }

    @Test
    public void tappingAnOrderListsItsPartsWithPriceShippingAndTotal() throws Exception {
        loggedInUser("secret1");
        addToCart("101", "Blue");
        addToCart("202", "Green");
        // The order is placed straight through the API from the server's cart lines, without the
        // checkout screens.
        MakeOrder order = new MakeOrder();
        ArrayList<CartPartDetail> lines = api().getToCart(appCommon().getUserID()).execute().body().getCartResult().getCartPartDetailList();
        order.setCartPartDetailArrayList(lines);
        order.setUserId(appCommon().getUserID());
        order.setCard_number("4111111111111111");
        assertEquals("1", api().makeorder(order).execute().body().getSuccess());

        // The extra makes NavigationActivity open on Orders instead of Search.
        Intent toOrders = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class).putExtra("isComingFromPaymentScreen", true);
        NavigationActivity navigation = launch(NavigationActivity.class, toOrders);
        settle();
        List<View> orders = rows((RecyclerView) navigation.findViewById(R.id.orderHistoryRecyclerView));
        // The order's charges add up its lines' charges: 3.0 + 1.0 gives $ 4.00.
        assertEquals("$ 4.00", text(orders.get(0), R.id.Charges));
        click(orders.get(0).findViewById(R.id.parentClick));
        OrderProductListActivity parts = follow(navigation, OrderProductListActivity.class);

        List<View> rows = rows((RecyclerView) parts.findViewById(R.id.recyclerView));
        assertEquals(Arrays.asList("Fountain Pen Cap", "Push Button"), texts(rows, R.id.productName));
        assertEquals(Arrays.asList("$ 12.50", "$ 2.10"), texts(rows, R.id.priceAmount));
        assertEquals(Arrays.asList("$ 3.0", "$ 1.0"), texts(rows, R.id.charges));
        // Each line total is price plus charges: 12.50 + 3.0 = 15.50 and 2.10 + 1.0 = 3.10; price
        // and charges carry a space after the dollar sign while totals do not.
        assertEquals(Arrays.asList("$15.50", "$3.10"), texts(rows, R.id.totalAmount));

        RecyclerView history = navigation.findViewById(R.id.orderHistoryRecyclerView);
        // An order with an empty parts array, built from JSON, checks how the adapter handles it.
        history.setAdapter(new OrderHistoryAdapter(navigation, Arrays.asList(
                new Gson().fromJson("{\"orderId\":\"7\",\"status\":\"Processing\",\"parts\":[]}", OrderHistory.class))));
        View noParts = rows(history).get(0);
        assertEquals("", text(noParts, R.id.productName));
        // Its row shows no product name and tapping it starts nothing.
        click(noParts.findViewById(R.id.parentClick));
        assertNull(shadowOf(navigation).getNextStartedActivity());

        launchWhileServerFails(NavigationActivity.class, toOrders);
    }

    @Test
    public void productsOwnedListsSerialsAddsOneAndOpensItsProducts() throws Exception {
        loggedInUser("secret1");
        // A serial is seeded through the API so the owned list starts with one row.
        api().addSerialNumber(new AddSerialNumber(appCommon().getUserID(), "KP1001")).execute();
        ProductOwnedActivity owned = launch(ProductOwnedActivity.class);
        settle();
        assertEquals(Arrays.asList("KP1001"), texts(rows((RecyclerView) owned.findViewById(R.id.productOwnedRecyclerView)), R.id.serailNumberTextView));

        click(owned.findViewById(R.id.addAnotherProductButton));
        // Adding another product starts the add screen for a result, which the list needs back to
        // refresh.
        Intent toAdd = shadowOf(owned).getNextStartedActivityForResult().intent;
        AddSerialNumberActivity add = launch(AddSerialNumberActivity.class, toAdd);
        type(add, R.id.addProductEditText, "KP2002");
        clickWhileServerFails(add, R.id.addProductBtn);
        type(add, R.id.addProductEditText, "KP9999");
        click(add.findViewById(R.id.addProductBtn));
        // An unknown serial is refused with the server's message; a known one succeeds and its
        // dialog's negative button dismisses it.
        assertEquals("Unknown serial number.", dialogText());
        type(add, R.id.addProductEditText, "KP2002");
        click(add.findViewById(R.id.addProductBtn));
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        returnResult(owned, toAdd, add);
        settle();

        List<View> rows = rows((RecyclerView) owned.findViewById(R.id.productOwnedRecyclerView));
        // After the result is returned the list holds both serials in the order they were added.
        assertEquals(Arrays.asList("KP1001", "KP2002"), texts(rows, R.id.serailNumberTextView));
        click(rows.get(1).findViewById(R.id.parentLayout));
        // Tapping the second row opens the product list for that serial, whose parts differ from
        // KP1001's.
        ProductListActivity list = follow(owned, ProductListActivity.class);
        settle();
        assertEquals(Arrays.asList("Ballpoint Refill", "Push Button"),
                texts(rows((RecyclerView) list.findViewById(R.id.recyclerView)), R.id.firstItemName));

        launchWhileServerFails(ProductOwnedActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProductOwnedActivity.class));
    }
}
