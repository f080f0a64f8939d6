/*
 * Robolectric tests drive the shop's activities against the base class's server and check two
 * things: what each page shows, and what the server received (server.last, server.requests) or now
 * holds (server.world()). Pages and their lists fill in after server answers, so the tests wait
 * with until, which advances the paused main looper one 50 ms frame before each check. A started
 * page is seen as an intent taken with nextStarted or peeked and then handed to follow. Rows are
 * reached through rowView, which scrolls again until the list has a holder for the position. Data
 * a test needs in place beforehand, such as addresses, orders and coupons, is posted straight to
 * the server or written into its world.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.AcquireBindActivity;
import com.example.pklibrary.activity.AcquireNewActivity;
import com.example.pklibrary.activity.AcquireNewResultActivity;
import com.example.pklibrary.activity.AcquireShareActivity;
import com.example.pklibrary.activity.AddressEditActivity;
import com.example.pklibrary.activity.AddressListActivity;
import com.example.pklibrary.activity.CouponExchangeActivity;
import com.example.pklibrary.activity.CouponListActivity;
import com.example.pklibrary.activity.JsWebViewActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.OrderListActivity;
import com.example.pklibrary.activity.PayResultActivity;
import com.example.pklibrary.activity.ProductActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.bean.AddressBean;
import com.example.pklibrary.utils.WxUtil;
import com.example.standin.Received;
import com.example.standin.World;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop, buying a course, invites, invite codes, orders, coupons and delivery addresses. */
public class ShopJobsTest extends AppTest {

    private static final String PHONE = "13800001111";

    /**
     * Takes the next recorded start intent off the application's queue, so each intent is read
     * once; a further call gives the following intent, or null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * setup() runs the activity through create, start and resume and makes it visible before it is
     * returned.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * An explicit intent with no extras, for pages that need none.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Runs what is due within the next frames (the layout passes of lists filled by answers). */
    private static void frame() {
        // Advancing the paused main looper by 50 ms runs the tasks already posted and the delayed
        // ones due within that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /**
     * Every check first runs one frame, so a condition that waits on a layout pass or a delayed
     * post can come true; how long to wait is left to waitUntil.
     */
    private static void until(java.util.function.BooleanSupplier condition) {
        waitUntil(() -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    /** The latest toast's text (utilcode's ToastUtils shows its text in a view of its own). */
    private static String toast() {
        // When the shadow recorded no text, the first text found in the toast's own view is used
        // instead; if neither has one, the result is null.
        String t = ShadowToast.getTextOfLatestToast();
        if (t == null && ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null) {
            List<String> l = texts(ShadowToast.getLatestToast().getView());
            if (!l.isEmpty()) t = l.get(0);
        }
        return t;
    }

    private static void toastIs(String text) {
        // Polls rather than asserting at once, because these toasts follow a server answer.
        until(() -> text.equals(toast()));
    }

    /** The texts of the row at a position of a list, scrolled into view. */
    private static List<String> row(RecyclerView rv, int position) {
        // Scrolling first makes the list create a holder for a row that lies off screen, so rows
        // beyond the visible ones can be read.
        rv.scrollToPosition(position);
        frame();
        return texts(rowView(rv, position));
    }

    /** The row's view once the list has laid it out (a late answer can leave the list to lay out anew). */
    private static View rowView(RecyclerView rv, int position) {
        // The scroll is repeated on every check, because an answer that arrives meanwhile can
        // reset the list and drop both its holders and the scroll position.
        until(() -> {
            rv.scrollToPosition(position);
            frame();
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        // Nothing runs the looper between the last check and this line, so the holder found there
        // is still present.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Dialogs that were shown and later dismissed stay in the shadow's list, so isShowing skips
     * them; the first showing dialog with a confirm button is taken.
     */
    private static Dialog commonDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.dialog_confirm) != null) return d;
        return null;
    }

    private static void confirm() {
        // The dialog may open only after a server answer; the idle afterwards runs the work that
        // the confirm click posts.
        waitUntil(() -> commonDialog() != null);
        commonDialog().findViewById(R.id.dialog_confirm).performClick();
        idle();
    }

    private static int rows(Activity a, int recycler) {
        RecyclerView rv = a.findViewById(recycler);
        // A list with no adapter yet counts as 0. An adapter with an empty view can count that
        // view as a row, so 1 does not prove the list holds data.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * The name and county are pasted into the JSON as they are, so they must hold no quote or
     * backslash; the phone, province, city and street are fixed. The answer's data field is the
     * new address's id.
     */
    private static String addAddressAtServer(String name, String county) throws Exception {
        String json = post("api/doufa/order/pkAddress/add", "{\"name\":\"" + name + "\",\"phone\":\"13912345678\","
                + "\"provinceId\":\"440000\",\"cityId\":\"440100\",\"countyId\":\"" + county + "\",\"address\":\"体育西路1号\"}");
        return new org.json.JSONObject(json).getString("data");
    }

    // 31 ----------------------------------------------------------------------------------------
    @Test
    public void shopListsProductsAndOpensEachByItsFlags() {
        // The fifth menu entry opens the shop; the wait lasts until its list exists and holds all
        // five products.
        logIn(PHONE);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.am_menu_5).performClick();
        until(() -> main.findViewById(R.id.fs_rv) != null && rows(main, R.id.fs_rv) == 5);
        RecyclerView rv = main.findViewById(R.id.fs_rv);
        List<String> first = row(rv, 0);
        assertTrue(first.toString(), first.contains("法考会员（客观题全科）"));
        assertTrue(first.contains("￥1980.0"));
        assertTrue(first.contains("立即购买"));
        assertTrue(row(rv, 2).contains("免费领取"));
        assertTrue(row(rv, 2).contains("立即查看"));
        // The product list was asked for its first page.
        assertEquals(1, server.last("api/doufa/role/anon/product/list/v2").num("pageNo", 0));

        // saleFlag 1: the product's page; 2: the third party's page; auditFlag 3: the invite task
        click(rv, 0);
        // Row 0 has saleFlag 1, so its button opens the in-app web page at the detail page for id
        // 1.
        Intent web = nextStarted();
        assertEquals(JsWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("pk_detail.html?id=1"));
        // Row 3 opens the third party's item address as given.
        click(rv, 3);
        assertEquals("http://mall.example/item/1004.html", nextStarted().getStringExtra("url"));
        click(rv, 2);
        assertEquals(AcquireNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        // saleFlag 3: a WeChat mini-program, and WeChat is absent
        click(rv, 4);
        // The toast is read at once and no intent is recorded, so a missing WeChat client opens
        // nothing.
        assertEquals("您还未安装微信客户端", toast());
        assertNull(nextStarted());
    }

    /**
     * Clicks the row's pay button, not the row itself, then runs one frame so that the started
     * intent is recorded.
     */
    private static void click(RecyclerView rv, int position) {
        rowView(rv, position).findViewById(R.id.ihs_pay).performClick();
        frame();
    }

    // 32 ----------------------------------------------------------------------------------------
    @Test
    public void buyACourseWithCouponAndAddressEndsUnpaid() throws Exception {
        // Registering with WeChat and storing one address and one redeemed coupon lets the product
        // page preselect both.
        logIn(PHONE);
        WxUtil.INSTANCE.regToWx(RuntimeEnvironment.getApplication());   // as MainActivity does on start
        String addressId = addAddressAtServer("张三", "440106");
        post("api/doufa/coupon/anon/redeem", "{\"code\":\"YH85\"}");
        // as the shop page's JavaScript JumpToTianmao("1") opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtras(ProductActivity.Companion.getBundle("1"));
        // The page is ready only after three answers: the product, the coupon list with one
        // coupon, and the address.
        ProductActivity p = start(ProductActivity.class, intent);
        until(() -> text(p, R.id.ap_product_name).equals("法考会员（客观题全科）") && rows(p, R.id.recycler) == 1
                && text(p, R.id.tv_name).equals("张三"));
        assertEquals("1980元", text(p, R.id.ap_product_price));
        // Worked number: picking the coupon applies 8.5折 to the real price, 1580.0 × 0.85 =
        // 1343.00, shown with two decimals.
        assertEquals("1580.0元", text(p, R.id.ap_real_price));
        assertEquals("广东省 广州市 天河区-体育西路1号", text(p, R.id.tv_address));

        RecyclerView coupons = p.findViewById(R.id.recycler);
        rowView(coupons, 0).performClick();
        until(() -> text(p, R.id.ap_real_price).equals("1343.00元"));

        p.findViewById(R.id.ap_pay).performClick();
        // peek rather than get, so that follow can still take the intent of the result page.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The submitted order names product id 1, the stored address and the server's id for the
        // redeemed coupon.
        Received order = server.last("api/doufa/order/anon/submitOrder");
        assertEquals("1", order.str("id"));
        assertEquals(addressId, order.str("addressId"));
        assertEquals(server.world().user(PHONE).coupons.get(0).get("id"), order.str("couponId"));
        // The tid that the server stored for the order is the orderNo of the pay request.
        String tid = (String) server.world().user(PHONE).orders.get(0).get("tid");
        assertEquals(tid, server.last("api/doufa/pay/anon/v1/pay").str("orderNo"));
        // no WeChat app: the pay request goes nowhere and the result page shows unpaid
        assertEquals("支付失败 --> error_code1", toast());
        // The result page then queries the payment with the same order number. The order keeps
        // status "1" and the user is granted no permission.
        PayResultActivity result = follow(PayResultActivity.class);
        assertEquals("支付失败", text(result, R.id.apr_tv));
        waitUntil(() -> server.last("api/doufa/pay/anon/v1/payquery") != null);
        assertEquals(tid, server.last("api/doufa/pay/anon/v1/payquery").str("orderNo"));
        assertEquals("1", server.world().user(PHONE).orders.get(0).get("status"));
        assertTrue(server.world().user(PHONE).permissions.isEmpty());
    }

    @Test
    public void productNeedsAnAddressALoginAndAKnownProduct() {
        // Product 2 with no stored address.
        logIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtras(ProductActivity.Companion.getBundle("2"));
        ProductActivity p = start(ProductActivity.class, intent);
        until(() -> text(p, R.id.ap_product_name).equals("法考大会员（主客观一体）"));
        // Waiting for the address request means the pay click finds the list answered and empty,
        // so only the toast follows and no order is submitted.
        waitUntil(() -> server.last("api/doufa/order/pkAddress/getList") != null);
        p.findViewById(R.id.ap_pay).performClick();
        assertEquals("请选择收货地址", toast());
        assertNull(server.last("api/doufa/order/anon/submitOrder"));

        // the address picked on the list comes back with result code 888
        p.findViewById(R.id.cons_address).performClick();
        // The address page is opened with from_pay set, which makes a picked row return to the
        // caller.
        Intent pick = nextStarted();
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("from_pay", false));
        AddressBean a = new AddressBean();
        a.setId("A9");
        a.setName("李四");
        a.setPhone("13700000000");
        a.setReceiverAddress("北京市 北京市 朝阳区");
        a.setAddress("建国路8号");
        // receiveResult hands the result to the product page as if the address list had finished;
        // the address appears joined by "-".
        shadowOf(p).receiveResult(pick, 888, new Intent().putExtra("address_info", a));
        idle();
        assertEquals("北京市 北京市 朝阳区-建国路8号", text(p, R.id.tv_address));

        // an unknown product: the page says so
        Intent bad = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class)
                .putExtras(ProductActivity.Companion.getBundle("99"));
        // Product id 99 is unknown to the server, so a new page shows the failure text in its
        // window.
        ProductActivity q = start(ProductActivity.class, bad);
        until(() -> texts(q.getWindow().getDecorView()).contains("获取商品信息失败"));

        // logged out: paying opens the log-in
        com.example.pklibrary.PkApplication.Companion.setLogin_(false);
        p.findViewById(R.id.ap_pay).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // 33 ----------------------------------------------------------------------------------------
    @Test
    public void inviteFriendsListsThemAndSharesTheCode() {
        // The invite code shown is "PK" followed by the user's id on the server.
        World.User me = server.world().addUser(PHONE);
        server.world().addUser("13900000001");
        server.world().addUser("13900000002");
        logIn(PHONE);
        AcquireNewActivity a = start(AcquireNewActivity.class);
        String code = "PK" + me.id;
        until(() -> text(a, R.id.tv_code).equals("我的邀请码：" + code));
        assertEquals("已邀人数：0", text(a, R.id.tv_num));
        assertEquals("总人数：3", text(a, R.id.tv_max));

        // Ten digits fail the phone check before any bind request.
        type(a, R.id.edit, "1390000000");
        a.findViewById(R.id.tv_bind).performClick();
        assertEquals("手机号格式错误", toast());
        String[] friends = {"13900000001", "13900000002"};
        // i starts at 1, so after each bind the expected invited count is i.
        for (int i = 1; i <= friends.length; i++) {
            type(a, R.id.edit, friends[i - 1]);
            a.findViewById(R.id.tv_bind).performClick();
            toastIs("绑定成功");
            ShadowToast.reset();
            // the reload that the bind starts lands before the next bind, so no older answer comes last
            // (the list's data, as an empty list counts its empty view as a row)
            int bound = i;
            // bound copies i because a lambda can capture only effectively final locals. The
            // adapter's data size is checked, and not rows(), so the empty view cannot count.
            RecyclerView rv = a.findViewById(R.id.recycler);
            until(() -> text(a, R.id.tv_num).equals("已邀人数：" + bound)
                    && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == bound);
        }
        assertTrue(row(a.findViewById(R.id.recycler), 0).contains("用户0001"));

        a.findViewById(R.id.tv_share).performClick();
        // The share page shows the same code. Copying puts it on the system clipboard, and sharing
        // needs WeChat.
        AcquireShareActivity share = follow(AcquireShareActivity.class);
        assertEquals(code, text(share, R.id.tv_code));
        share.findViewById(R.id.tv_copy).performClick();
        toastIs("复制成功");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());
        share.findViewById(R.id.tv_share).performClick();
        assertEquals("您还未安装微信客户端", toast());
    }

    @Test
    public void inviteRewardOnlyAtTheTargetAndOncePerFriend() {
        // Three friends are enough to reach the reward.
        server.world().addUser(PHONE);
        for (String f : new String[]{"13900000001", "13900000002", "13900000003"}) server.world().addUser(f);
        logIn(PHONE);
        AcquireNewActivity a = start(AcquireNewActivity.class);
        until(() -> text(a, R.id.tv_num).equals("已邀人数：0"));
        a.findViewById(R.id.tv_get).performClick();   // grey: nothing sent
        idle();
        assertNull(server.last("api/doufa/invite/task/role/open"));

        // Each bind waits for its success toast, and the toast is reset so the next wait cannot
        // match an old one.
        for (String f : new String[]{"13900000001", "13900000002", "13900000003"}) {
            type(a, R.id.edit, f);
            a.findViewById(R.id.tv_bind).performClick();
            toastIs("绑定成功");
            ShadowToast.reset();
        }
        // Binding an already bound friend and binding an unregistered number are both refused, and
        // the count stays at 3.
        type(a, R.id.edit, "13900000001");
        a.findViewById(R.id.tv_bind).performClick();
        toastIs("该用户已绑定过邀请码");
        type(a, R.id.edit, "13900000009");
        a.findViewById(R.id.tv_bind).performClick();
        toastIs("该手机号尚未注册");
        until(() -> text(a, R.id.tv_num).equals("已邀人数：3"));
        // At 3 the reward button opens the result page, and the server marks the reward as
        // claimed.
        a.findViewById(R.id.tv_get).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(AcquireNewResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(server.world().user(PHONE).inviteRewardClaimed);
        assertTrue("no membership from the stand-in", server.world().user(PHONE).permissions.isEmpty());
    }

    // 34 ----------------------------------------------------------------------------------------
    @Test
    public void enterAnInviteCodeFromTheUserPage() {
        // The inviter's code is "PK" plus their id.
        World.User inviter = server.world().addUser("13900000001");
        logIn(PHONE);
        UserActivity user = start(UserActivity.class);
        user.findViewById(R.id.mine_rl_invitation).performClick();
        AcquireBindActivity b = follow(AcquireBindActivity.class);

        // An empty code is refused with a toast before any dialog shows.
        b.findViewById(R.id.tv_sure).performClick();
        assertEquals("邀请码不能为空", toast());
        assertNull(commonDialog());

        // Both codes pass through the confirm dialog first. An unknown code leaves the page open,
        // while the inviter's code closes it and the server stores the inviter's id.
        type(b, R.id.edit_code, "PK0000");
        b.findViewById(R.id.tv_sure).performClick();
        confirm();
        toastIs("邀请码不存在");
        assertFalse(b.isFinishing());

        type(b, R.id.edit_code, "PK" + inviter.id);
        b.findViewById(R.id.tv_sure).performClick();
        confirm();
        toastIs("操作成功");
        assertTrue(b.isFinishing());
        assertEquals("PK" + inviter.id, server.last("api/doufa/invite/relation/bind/code").str("code"));
        assertEquals(inviter.id, server.world().user(PHONE).inviterId);
    }

    // 40 ----------------------------------------------------------------------------------------
    @Test
    public void ordersAreListedAndAnUnpaidOneOpensTheProduct() throws Exception {
        // Two orders are posted directly, for products 1 and 2, with no coupon.
        logIn(PHONE);
        WxUtil.INSTANCE.regToWx(RuntimeEnvironment.getApplication());
        String addressId = addAddressAtServer("张三", "440104");
        post("api/doufa/order/anon/submitOrder", "{\"id\":\"1\",\"couponId\":\"\",\"addressId\":\"" + addressId + "\"}");
        post("api/doufa/order/anon/submitOrder", "{\"id\":\"2\",\"couponId\":\"\",\"addressId\":\"" + addressId + "\"}");
        List<java.util.Map<String, Object>> orders = server.world().user(PHONE).orders;
        // the newer one shipped, as the shop's staff would mark it (test only: nothing is paid here)
        orders.get(1).put("status", "5");
        // The second posted order becomes the shipped one with tracking details.
        orders.get(1).put("courierCompany", "顺丰速运");
        orders.get(1).put("trackingNumber", "SF1234567890");

        OrderListActivity o = start(OrderListActivity.class);
        until(() -> rows(o, R.id.aol_rv) == 2);
        RecyclerView rv = o.findViewById(R.id.aol_rv);
        List<String> shown = row(rv, 0);   // the newest first
        assertTrue(shown.toString(), shown.contains("订单号: " + orders.get(1).get("tid")));
        assertTrue(shown.contains("法考大会员（主客观一体）"));
        assertTrue(shown.contains("已发货"));
        assertTrue(shown.contains("￥3280.0"));
        assertTrue(shown.contains("快递信息：顺丰速运 SF1234567890"));
        // The order list joins the area and the street with no separator, while the product page
        // puts "-" between them.
        assertTrue(shown.contains("收货地址：广东省 广州市 越秀区体育西路1号"));
        assertTrue(row(rv, 1).contains("订单号: " + orders.get(0).get("tid")));
        assertTrue(row(rv, 1).contains("待付款"));
        assertFalse("no express block without tracking", row(rv, 1).contains("复制"));

        // The copy button puts just the tracking number on the clipboard.
        rowView(rv, 0).findViewById(R.id.tv_copy).performClick();
        toastIs("复制成功");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Clicking the unpaid row opens the product page with the order's tid as orderId.
        rowView(rv, 1).performClick();
        ProductActivity p = follow(ProductActivity.class);
        assertEquals(orders.get(0).get("tid"), p.getIntent().getStringExtra("orderId"));
        until(() -> text(p, R.id.ap_product_name).equals("法考会员（客观题全科）"));
        assertEquals("广东省 广州市 越秀区-体育西路1号", text(p, R.id.tv_address));
        // Paying from an existing order reuses its tid.
        p.findViewById(R.id.ap_pay).performClick();
        waitUntil(() -> server.last("api/doufa/pay/anon/v1/pay") != null);
        assertEquals(orders.get(0).get("tid"), server.last("api/doufa/pay/anon/v1/pay").str("orderNo"));
        // The count is 2: the two orders the test posted and no new submit, since 2 - 1 = 1.
        assertEquals(1, server.requests("api/doufa/order/anon/submitOrder").size() - 1);
    }

    // 44 ----------------------------------------------------------------------------------------
    @Test
    public void couponsAreRedeemedAndListedByState() throws Exception {
        // The redeemed OLD80 coupon is expected later on the used or expired page.
        logIn(PHONE);
        post("api/doufa/coupon/anon/redeem", "{\"code\":\"OLD80\"}");
        CouponListActivity list = start(CouponListActivity.class);
        // The first list request is awaited before the title bar's exchange button is read.
        waitUntil(() -> server.requests("api/doufa/coupon/anon/list").size() >= 1);
        assertEquals("兑换", ((TextView) list.findViewById(R.id.rightTv)).getText().toString());
        list.findViewById(R.id.rightTv).performClick();
        CouponExchangeActivity ex = follow(CouponExchangeActivity.class);

        // A code of blanks is refused like an empty code, before any request.
        type(ex, R.id.ma_code_edit, "  ");
        ex.findViewById(R.id.ma_code_activation).performClick();
        assertEquals("激活码不能为空", toast());
        type(ex, R.id.ma_code_edit, "NOPE");
        ex.findViewById(R.id.ma_code_activation).performClick();
        toastIs("兑换码无效");
        type(ex, R.id.ma_code_edit, "YH85");
        ex.findViewById(R.id.ma_code_activation).performClick();
        waitUntil(() -> commonDialog() != null);
        // A valid code shows the confirm dialog with the coupon's name. Confirming closes both the
        // exchange page and the list page that opened it.
        assertEquals("恭喜您成功激活\n会员课程8.5折券",
                ((TextView) commonDialog().findViewById(R.id.dialog_content)).getText().toString());
        confirm();
        assertTrue(ex.isFinishing());
        assertTrue(list.isFinishing());

        // A fresh list is opened. Each tab is a fragment whose "type" argument picks usable ("1")
        // or used and expired ("2") coupons, and the expired tab's request carries type 2.
        CouponListActivity again = start(CouponListActivity.class);
        until(() -> page(again, "1").contains("会员课程8.5折券"));
        List<String> usable = page(again, "1");
        assertTrue(usable.toString(), usable.contains("8.5折"));
        assertTrue(usable.contains("去使用"));
        assertFalse(usable.contains("2020年活动8折券"));
        until(() -> page(again, "2").contains("2020年活动8折券"));
        assertTrue(page(again, "2").contains("已过期"));
        assertTrue(page(again, "2").contains("8.0折"));
        assertTrue(server.requests("api/doufa/coupon/anon/list").stream().anyMatch(r -> "2".equals(r.str("type"))));
    }

    /** The texts of the coupon page of a type ("1" usable, "2" used or expired). */
    private static List<String> page(CouponListActivity a, String type) {
        // A fragment is skipped until it has both arguments and a view. An empty list comes back
        // when none matches, so until keeps waiting.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && type.equals(f.getArguments().getString("type")) && f.getView() != null)
                return texts(f.getView());
        return new java.util.ArrayList<>();
    }

    // 46 ----------------------------------------------------------------------------------------
    @Test
    public void addressesAreAddedEditedDeletedAndPicked() {
        // The user page opens the address list. The controller is kept so that the list can be
        // paused and resumed later.
        logIn(PHONE);
        UserActivity user = start(UserActivity.class);
        user.findViewById(R.id.mine_rl_address).performClick();
        Intent toList = nextStarted();
        assertEquals(AddressListActivity.class.getName(), toList.getComponent().getClassName());
        ActivityController<AddressListActivity> listC = Robolectric.buildActivity(AddressListActivity.class, toList).setup();
        AddressListActivity list = listC.get();
        until(() -> texts(list.findViewById(R.id.recycler)).contains("暂无数据"));

        list.findViewById(R.id.tv_add).performClick();
        AddressEditActivity edit = follow(AddressEditActivity.class);
        assertEquals("新增收货地址", text(edit, R.id.toolBar_title));
        // Each save shows one toast for the first problem found, in this order: name, phone, phone
        // format, area, street.
        save(edit, "请填写收货人姓名");
        type(edit, R.id.et_consigneeName, "王五");
        save(edit, "请填写收货人手机号");
        type(edit, R.id.et_consigneeMobile, "2380000000");
        save(edit, "手机号格式错误");
        type(edit, R.id.et_consigneeMobile, "13812345678");
        save(edit, "请选择所属地区");
        // Picks province, city and county one level at a time in the area dialog.
        pickArea(edit, "广东省", "深圳市", "南山区");
        assertEquals("广东省 深圳市 南山区", text(edit, R.id.tv_addressArea));
        save(edit, "请填写详细地址精确到门牌号");
        type(edit, R.id.et_address, "科技园1栋");
        edit.findViewById(R.id.tv_save).performClick();
        toastIs("添加成功");
        assertTrue(edit.isFinishing());
        Received add = server.last("api/doufa/order/pkAddress/add");
        // The add request carries the three area codes of the picked names.
        assertEquals("440000", add.str("provinceId"));
        assertEquals("440300", add.str("cityId"));
        assertEquals("440305", add.str("countyId"));

        listC.pause().resume();   // back on the list: it reloads in onResume
        RecyclerView rv = list.findViewById(R.id.recycler);
        until(() -> texts(rv).contains("广东省 深圳市 南山区-科技园1栋"));   // in place of the empty row
        assertEquals(1, rows(list, R.id.recycler));

        // Editing opens the same page with another title and the stored values filled in.
        rowView(rv, 0).findViewById(R.id.tv_edit).performClick();
        AddressEditActivity change = follow(AddressEditActivity.class);
        assertEquals("编辑收货地址", text(change, R.id.toolBar_title));
        assertEquals("王五", text(change, R.id.et_consigneeName));
        type(change, R.id.et_consigneeName, "王六");
        change.findViewById(R.id.tv_save).performClick();
        toastIs("修改成功");
        assertEquals("王六", server.world().user(PHONE).addresses.get(0).get("name"));
        // The server keeps the area as the three codes joined by "-".
        assertEquals("440000-440300-440305", server.world().user(PHONE).addresses.get(0).get("areaCode"));

        // Deleting needs the confirm dialog, and afterwards the server holds no address.
        rowView(rv, 0).findViewById(R.id.tv_delete).performClick();
        confirm();
        toastIs("删除成功");
        assertTrue(server.world().user(PHONE).addresses.isEmpty());
    }

    @Test
    public void anAddressPickedForPaymentReturnsWith888() throws Exception {
        // The first address added fills row 0 and is the one expected back.
        logIn(PHONE);
        String id = addAddressAtServer("张三", "440106");
        addAddressAtServer("李四", "440104");
        Bundle b = new Bundle();
        b.putBoolean("from_pay", true);
        AddressListActivity list = start(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class).putExtras(b));
        until(() -> rows(list, R.id.recycler) == 2);
        RecyclerView rv = list.findViewById(R.id.recycler);
        // With from_pay set, a row click finishes the page with result code 888 and the
        // AddressBean in "address_info".
        rowView(rv, 0).performClick();
        assertTrue(list.isFinishing());
        assertEquals(888, shadowOf(list).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("address_info");
        assertEquals(id, picked.getId());
        assertEquals("张三", picked.getName());
    }

    /**
     * Asserts right away, since these checks run on the page with no server answer.
     */
    private static void save(AddressEditActivity edit, String toast) {
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals(toast, toast());
    }

    /**
     * Opens the area dialog, then clicks each name in turn, waiting until the next level's list
     * shows it.
     */
    private static void pickArea(AddressEditActivity edit, String... names) {
        edit.findViewById(R.id.ll_area).performClick();
        idle();
        for (String name : names) {
            until(() -> cityRow(edit, name) != null);
            cityRow(edit, name).performClick();
            idle();
        }
    }

    /**
     * Only the laid-out children are searched, so a name lying off screen is not found. The result
     * is null while the dialog fragment has no view.
     */
    private static View cityRow(AddressEditActivity edit, String name) {
        androidx.fragment.app.Fragment f = edit.getSupportFragmentManager().findFragmentByTag("CitySelectDialogFragment");
        if (f == null || f.getView() == null) return null;
        RecyclerView rv = f.getView().findViewById(R.id.recycle_city_list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView t = row.findViewById(R.id.tv_name);
            if (t != null && name.equals(t.getText().toString())) return row;
        }
        return null;
    }
}
