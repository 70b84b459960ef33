/*
 * Covers the 我的 tab for a member and for a seller. The tests edit personal info with a picture
 * upload, run the seller application form and its checks, and check whether the tab offers the
 * apply row or the seller centre. myTab stores the MainActivity it starts in main, and
 * clickAndGet, clickAndOpen and the started-activity checks read from that instance, so each must
 * follow a myTab call. Pictures are real 4x4 PNG files in a temporary folder, returned through the
 * picker's result. Network failure comes from stopping the server and starting it again on 8080
 * within the same test.
 */
package com.valrerel.chintmall.seller;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.activity.MainActivity;
import com.valrerel.chintmall.activity.setting.ApplySellerActivity;
import com.valrerel.chintmall.activity.setting.PersonInfoActivity;
import com.valrerel.chintmall.activity.setting.TrankerCenterActivity;
import com.valrerel.chintmall.base.BaseApplication;
import com.valrerel.chintmall.fragment.MyFragment;
import com.valrerel.common.imageselector.MultiImageSelectorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "我的" tab: personal info, applying to become a seller and the seller state it shows. */
public class MyTabTest extends SellerTestBase {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Set only by myTab; helpers that read started activities from it need myTab first.
     */
    private MainActivity main;

    @Test
    public void personInfoUploadsThePictureAndStoresTheNewName() throws Exception {
        login(MEMBER);
        View tab = myTab();
        PersonInfoActivity info = clickAndOpen(tab, R.id.viewPersonInfomation, PersonInfoActivity.class);
        assertEquals("13800000001", text(info, R.id.txtAccount));
        assertEquals("张三", text(info, R.id.txtRealName));
        assertEquals("浙江省杭州市西湖区", text(info, R.id.txtArea));
        // A plain member has no phone row, while the seller test below reads one.
        assertEquals(View.GONE, view(info, R.id.txtPhone).getVisibility());

        // Tapping the picture starts the image selector, and pick answers it with a generated
        // file.
        tap(info, R.id.imgPerson);
        pick(info, picture("me.png"));
        type(info, R.id.txtRealName, "张小三");
        server.stop();
        // With the server down, the save fails with a toast and the screen stays open. After the
        // restart, the same form, with the name and picture still set, saves.
        tap(info, R.id.txtSet);
        waitFor(() -> "网络异常或超时".equals(toast()));
        assertFalse(info.isFinishing());
        server = ShopServer.start(8080);
        tap(info, R.id.txtSet);
        waitFor(() -> info.isFinishing());
        assertEquals("修改成功", toast());
        JsonObject user = server.store().row("users", 1);
        assertEquals("张小三", user.get("name").getAsString());
        // The upload gets a server path under /upload/, and the app's cached member takes the same
        // path.
        assertTrue(user.get("pictureUrl").getAsString().startsWith("/upload/"));
        assertEquals(user.get("pictureUrl").getAsString(), BaseApplication.getInstance().getMember().getPictureUrl());
        settle();
        // After the screen closes, the tab shows the new name with its 昵称： prefix.
        assertEquals("昵称：张小三", text(tab, R.id.txtRealName));
    }

    @Test
    public void sellerEditsPhoneAndDescriptionWithoutTouchingThePicture() {
        login(SELLER);
        PersonInfoActivity info = start(PersonInfoActivity.class);
        assertEquals("13800000002", text(info, R.id.txtPhone));
        assertEquals("从业十年的持证电工，擅长家庭电路改造", text(info, R.id.txtDescription));
        type(info, R.id.txtDescription, "专修老房电路");
        server.stop();
        tap(info, R.id.txtSet);
        waitFor(() -> "网络异常或超时".equals(toast()));
        assertFalse(info.isFinishing());
        server = ShopServer.start(8080);
        tap(info, R.id.txtSet);
        waitFor(() -> info.isFinishing());
        assertEquals("专修老房电路", server.store().row("sellers", 1).get("description").getAsString());
        // The user's pictureUrl keeps its seed value because no picture was picked.
        assertEquals("/head/u2.png", server.store().row("users", 2).get("pictureUrl").getAsString());
    }

    @Test
    public void applyingWithThreePicturesPutsTheMemberUnderReview() throws Exception {
        login(MEMBER);
        View tab = myTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.viewSellerApply).getVisibility());
        ApplySellerActivity apply = clickAndOpen(tab, R.id.viewSellerApply, ApplySellerActivity.class);
        fillForm(apply, "张三", "13800000001");
        // Checking has-shop reveals the shop fields, where brands is typed.
        tap(apply, R.id.checkboxHasShop);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.viewShop).getVisibility());
        type(apply, R.id.brands, "德力");
        // The three documents are picked in turn; each tap starts a picker that pick answers.
        int[] images = {R.id.imgIdCard, R.id.imglEectricianCard, R.id.imgBusinessLicence};
        for (int i = 0; i < images.length; i++) {
            tap(apply, images[i]);
            pick(apply, picture("doc" + i + ".png"));
        }
        tap(apply, R.id.loginBtn);
        waitFor(() -> apply.isFinishing());
        assertEquals("提交成功", toast());
        JsonObject seller = server.store().where("sellers", "chintUserId", 1).get(0);
        // The application is stored with applyStatus "0", read by the tab as under review, and
        // hasShop "1".
        assertEquals("0", seller.get("applyStatus").getAsString());
        assertEquals("1", seller.get("hasShop").getAsString());
        assertEquals("德力", seller.get("brands").getAsString());
        for (String doc : new String[] {"idCard", "electricianCard", "businessLicence"}) {
            assertTrue(doc, seller.get(doc).getAsString().startsWith("/upload/"));
        }
        waitFor(() -> "审核中".equals(text(tab, R.id.txtApplyLabel)));

        // Clears earlier started intents so the assertNull below sees only what the second tap
        // starts.
        shadowOf(main).clearNextStartedActivities();
        tap(tab, R.id.viewSellerApply);
        assertEquals("审核中，无需再申请", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theFormsOwnChecksSendNothing() throws Exception {
        login(MEMBER);
        ApplySellerActivity apply = start(ApplySellerActivity.class);
        // Each case submits name and phone and expects the toast of the first failing check: empty
        // name, empty phone, a 7-digit phone, then a missing ID card.
        String[][] cases = {{"", "13800000001", "姓名不可以为空"}, {"张三", "", "手机号码不可为空"},
                {"张三", "1380000", "手机号码不合法"}, {"张三", "13800000001", "请上传身份证！"}};
        for (String[] c : cases) {
            fillForm(apply, c[0], c[1]);
            tap(apply, R.id.loginBtn);
            settle();
            assertEquals(c[2], toast());
        }
        // An electrician card alone does not pass the ID-card check.
        tap(apply, R.id.imglEectricianCard);
        pick(apply, picture("electrician.png"));
        tap(apply, R.id.loginBtn);
        settle();
        assertEquals("请上传身份证！", toast());
        assertTrue(server.store().where("sellers", "chintUserId", 1).isEmpty());
        assertTrue(!apply.isFinishing());
    }

    @Test
    public void myTabShowsTheSellerStateAndTheRightOrderBadge() {
        login(MEMBER);
        View tab = myTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.viewSellerApply).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.viewSellerCenter).getVisibility());
        // The order badge reads 1 for both the member and the seller.
        assertEquals("1", text(tab, R.id.txtOrder));

        login(SELLER);
        tab = myTab();
        assertEquals(View.GONE, tab.findViewById(R.id.viewSellerApply).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.viewSellerCenter).getVisibility());
        assertEquals("1", text(tab, R.id.txtOrder));
        Intent centre = clickAndGet(tab, R.id.viewSellerCenter);
        assertEquals(TrankerCenterActivity.class.getName(), centre.getComponent().getClassName());
        // The seller centre receives the seller id as a String extra.
        assertEquals("1", centre.getStringExtra("sellerId"));
    }

    @Test
    public void anApprovedApplicationShowsTheSellerCentreOnTheNextVisit() throws Exception {
        login(MEMBER);
        ApplySellerActivity apply = start(ApplySellerActivity.class);
        fillForm(apply, "张三", "13800000001");
        tap(apply, R.id.imgIdCard);
        pick(apply, picture("id.png"));
        tap(apply, R.id.loginBtn);
        waitFor(() -> apply.isFinishing());
        View tab = myTab();
        assertEquals("审核中", text(tab, R.id.txtApplyLabel));
        assertEquals(View.GONE, tab.findViewById(R.id.viewSellerCenter).getVisibility());

        // Approval changes only the stored application. Switching to R.id.main and back to manage
        // makes the tab load it again.
        server.store().approveSeller(1);
        tap(main, R.id.main);
        tap(main, R.id.manage);
        settle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.viewSellerCenter).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.viewSellerApply).getVisibility());
        String sellerId = server.store().where("sellers", "chintUserId", 1).get(0).get("id").getAsString();
        // The app's member now has userType "2", and the centre opens with the new seller row's
        // id.
        assertEquals("2", BaseApplication.getInstance().getMember().getUserType());
        assertEquals(sellerId, clickAndGet(tab, R.id.viewSellerCenter).getStringExtra("sellerId"));
    }

    @Test
    public void aRefusedApplicationOffersTheApplyRowAgainWithoutItsLabel() {
        login(MEMBER);
        // The returned row is edited in place, so the later change of applyStatus to "2" reaches
        // the store without another insert.
        JsonObject application = addCopies("sellers", 1, 1).get(0);
        application.addProperty("chintUserId", 1);
        application.addProperty("applyStatus", "0");
        View tab = myTab();
        assertEquals("审核中", text(tab, R.id.txtApplyLabel));

        application.addProperty("applyStatus", "2");
        tap(main, R.id.main);
        tap(main, R.id.manage);
        settle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.viewSellerApply).getVisibility());
        // For a refused application (status "2") the apply row is visible again and its label is
        // empty.
        assertEquals("", text(tab, R.id.txtApplyLabel));
    }

    /** Opens MainActivity on its "我的" tab and returns the tab's view. */
    private View myTab() {
        main = start(MainActivity.class);
        tap(main, R.id.manage);
        settle();
        // Returns the view of the first MyFragment attached to main; the test fails if there is
        // none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no MyFragment");
    }

    private Intent clickAndGet(View tab, int id) {
        tap(tab, id);
        // Reads from main, the MainActivity that myTab created last.
        return shadowOf(main).getNextStartedActivity();
    }

    private <T extends Activity> T clickAndOpen(View tab, int id, Class<T> cls) {
        tap(tab, id);
        return next(main, cls);
    }

    private static void fillForm(Activity apply, String name, String phone) {
        type(apply, R.id.name, name);
        type(apply, R.id.tele, phone);
    }

    private File picture(String name) throws Exception {
        // TemporaryFolder.newFile throws if the name already exists in this test, so each picture
        // needs its own name, as with doc0 to doc2.
        File file = temp.newFile(name);
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Answers the picture picker that the screen started with the given file. */
    private static void pick(Activity activity, File file) {
        // Skips activities started for result until one targets MultiImageSelectorActivity, and
        // fails if none remains.
        String selector = MultiImageSelectorActivity.class.getName();
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(activity).getNextStartedActivityForResult();
            assertTrue("no picture picker started", asked != null);
        } while (!selector.equals(asked.intent.getComponent().getClassName()));
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(file.getPath());
        // Answers with RESULT_OK and a one-path list under select_result.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", chosen));
    }
}
