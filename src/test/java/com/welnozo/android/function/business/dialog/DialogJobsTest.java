/*
 * Opens each dialog of the app over a host screen and checks what it shows and what it hands back.
 * Most checks record callback labels into a shared list and compare that list. Setup signs in as
 * the agent account and prepares a test device, whose host screen is the context every dialog is
 * built on. Texts are gathered from the dialog's decor view. ShadowDialog.getLatestDialog is used
 * where the test holds no reference or one dialog gives way to another. The calls list starts
 * empty in each test because JUnit creates a fresh instance per test method.
 */
package com.welnozo.android.function.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.welnozo.android.AppHarness;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.BindEvent;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.common.NoNetworkGuideAct;
import com.welnozo.android.function.business.smart.activity.CustomerAssetAct;
import com.welnozo.android.request.bean.Appoint;
import com.welnozo.android.request.bean.ConsultCustomerInformationAccount;
import com.welnozo.android.request.bean.LoanFlow;
import com.welnozo.android.request.bean.LoanMaterial;
import com.welnozo.android.request.bean.ManagerAppoint;
import com.welnozo.android.request.bean.NewIncome;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ProductShieldOption;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The dialogs, less the credit-report example, whose only content is a picture at an address in the code. */
@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {

    /**
     * The context every dialog is built on, set again before each test.
     */
    private Activity host;
    /**
     * Each listener appends a label or value here, so a test can assert exactly which callbacks
     * ran and in what order.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppHarness.signIn("13800000001");
        com.welnozo.android.function.business.common.TestDevice.prepare();
        host = com.welnozo.android.function.business.common.TestDevice.hostScreen();
    }

    /**
     * Collects every text in the dialog's window, so checks don't depend on which view holds a
     * value.
     */
    private static List<String> texts(Dialog dialog) {
        return AppHarness.texts(dialog.getWindow().getDecorView());
    }

    /**
     * EventBus subscriber that sets a flag when a BindEvent is posted; its handler is public, as
     * EventBus requires.
     */
    public static class Bound {
        boolean bound;

        @Subscribe
        public void on(BindEvent e) {
            bound = true;
        }
    }

    /** A saved invitation code is offered on resume, confirmed with its owner, then bound. */
    @Test
    public void bindToAnInviter() {
        Bound bound = new Bound();
        // Registered before the flow starts so the event posted at the end is not missed; it is
        // unregistered once seen.
        EventBus.getDefault().register(bound);
        // The saved code is what makes the screen offer binding when it resumes.
        SpManager.getInstance().saveInvitationCode("M1002");
        Activity screen = AppHarness.launch(NoNetworkGuideAct.class, new Intent(host, NoNetworkGuideAct.class));
        // The idle gives the screen time to resume and show the binding dialog.
        AppHarness.idle(600);
        Dialog binding = ShadowDialog.getLatestDialog();
        // The code is matched one character per text, so the dialog shows each character in its
        // own view.
        assertTrue(texts(binding).containsAll(Arrays.asList("M", "1", "0", "0", "2")));
        AppHarness.tap(binding.findViewById(R.id.ctv_btn_confirm));
        // Confirming replaces the dialog with an owner confirmation, and waiting for a different
        // latest dialog keeps the next tap off the old one.
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != binding, 10000);
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure));
        AppHarness.waitFor(() -> bound.bound, 10000);
        EventBus.getDefault().unregister(bound);
        assertFalse(binding.isShowing());
        // After binding, the saved code is cleared.
        assertTrue(SpManager.getInstance().getInvitationCode().isEmpty());
        screen.finish();
    }

    /** The code needs exactly five characters before it can be confirmed. */
    @Test
    public void invitationCodeNeedsFiveCharacters() {
        BindingDialog binding = new BindingDialog(host);
        // init is called before show because the dialog is built directly here.
        binding.init();
        binding.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = (EditText) dialog.findViewById(R.id.et_code);
        View confirm = dialog.findViewById(R.id.ctv_btn_confirm);
        // Four, five and six characters in turn: only five enables confirm, so codes that are too
        // short and too long are both refused.
        AppHarness.type(code, "AB12");
        assertFalse(confirm.isEnabled());
        AppHarness.type(code, "AB123");
        assertTrue(confirm.isEnabled());
        AppHarness.type(code, "AB1234");
        assertFalse(confirm.isEnabled());
    }

    /** Each loan type opens the asset questionnaire of that type. */
    @Test
    public void startALoanByAssetType() {
        new StartLoanDialog(host).show();
        // The pledged-house entry starts the questionnaire with productType 1; the default -1
        // shows up if the extra is missing.
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_btn_pledge_house));
        Intent next = AppHarness.nextStarted();
        assertEquals(CustomerAssetAct.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("productType", -1));
    }

    /** The product card to send shows the product; confirming hands over to the caller. */
    @Test
    public void confirmSendingAProductCard() {
        // The rate 4.35 is expected as 4.35%, amounts 10 and 500 as 10~500万, and agency and name
        // are joined with an underscore.
        ProductDetail detail = JSON.parseObject("{\"product\":{\"productName\":\"安居贷\",\"loanAgencyName\":\"建设银行\","
                + "\"productDesc\":\"低息房贷\",\"loanAgencyIcon\":\"\"},\"element\":{\"rategt\":4.35,\"amountgt\":10,\"amountlt\":500}}", ProductDetail.class);
        ConfirmShareProductDialog dialog = new ConfirmShareProductDialog(host);
        dialog.setCallback(() -> calls.add("ensure"));
        dialog.show();
        // Data is set after show, once the dialog's views exist.
        dialog.setData("王专家", detail);
        assertTrue(texts(dialog).containsAll(Arrays.asList("王专家", "建设银行_安居贷", "4.35%", "10~500万", "低息房贷")));
        AppHarness.tap(dialog.findViewById(R.id.btn_ensure));
        assertEquals(Arrays.asList("ensure"), calls);
        // Ensure both runs the callback and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    /** WeChat and Moments reach the caller; the expert and agent entries stay hidden. */
    @Test
    public void shareAProduct() {
        ShareProductDialog dialog = new ShareProductDialog(host);
        dialog.setDialogClickListener(new ShareProductDialog.DialogClickListener() {
            public void shareWechat() { calls.add("wechat"); }
            public void shareMoments() { calls.add("moments"); }
            public void shareExpert() { calls.add("expert"); }
            public void shareAgent() { calls.add("agent"); }
        });
        dialog.show();
        // Even when sharing to an agent is requested, the expert and agent entries stay gone.
        dialog.setShareToAgent(true);
        assertEquals(View.GONE, dialog.findViewById(R.id.fl_layout_share_expert).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.fl_layout_share_agent).getVisibility());
        assertFalse(dialog.findViewById(R.id.btn_share_expert).isShown());
        assertFalse(dialog.findViewById(R.id.btn_share_share_agent).isShown());
        AppHarness.tap(dialog.findViewById(R.id.btn_share_wechat));
        assertEquals(Arrays.asList("wechat"), calls);
    }

    /** The reward table lists each reward type with its loan and service reward. */
    @Test
    public void viewTheRewardTable() {
        // Only a loan reward of 0.5% with settle type T+30 is set; the service reward shows as 0%,
        // and the loan reward header takes the settle type on a second line.
        NewIncome income = new NewIncome();
        income.setIncomeType("经纪人");
        income.setIncome("0.5%");
        income.setSettleDateType("T+30");
        income.setHighLight(true);
        ProductDetailIncomeExplainDialog dialog = new ProductDetailIncomeExplainDialog(host);
        dialog.setData(Arrays.asList(income));
        dialog.show();
        List<String> shown = texts(dialog);
        assertTrue(shown.containsAll(Arrays.asList("经纪人", "0.5%", "0%", "放款奖励\n(T+30)")));
    }

    /** The flow and material pages list what the product gives. */
    @Test
    public void viewFlowAndMaterials() {
        LoanFlow flow = new LoanFlow();
        flow.setTitle("面签");
        flow.setContent("到银行网点面签");
        LoanMaterial material = new LoanMaterial();
        material.setName("身份证");
        material.setRemark("原件");
        ProductDetailMoreFlowOrMaterialDialog dialog = new ProductDetailMoreFlowOrMaterialDialog(host);
        dialog.setData(Arrays.asList(flow), Arrays.asList(material));
        // Each page is shown in turn, and the idle lets its list fill before the texts are read.
        dialog.showMoreFlow();
        AppHarness.idle(100);
        assertTrue(texts(dialog).contains("到银行网点面签"));
        dialog.showMoreMaterial();
        AppHarness.idle(100);
        assertTrue(texts(dialog).contains("身份证"));
    }

    /** Importing a customer shows the appointment and confirms to the caller. */
    @Test
    public void importACustomer() {
        ManagerAppoint appoint = new ManagerAppoint();
        appoint.setLoanAgencyName("建设银行");
        appoint.setProductName("安居贷");
        appoint.setName("赵六");
        ImportCustomerFromAppointDialog dialog = new ImportCustomerFromAppointDialog(host);
        dialog.setCallback(() -> calls.add("import"));
        dialog.show();
        dialog.setData(appoint);
        // Agency and product are joined with a hyphen here, unlike the underscore in the share
        // card, and the applicant gets a label prefix.
        assertTrue(texts(dialog).containsAll(Arrays.asList("建设银行-安居贷", "申请人：赵六")));
        AppHarness.tap(dialog.findViewById(R.id.btn_ensure));
        assertEquals(Arrays.asList("import"), calls);
    }

    /** A related appointment is agreed to or refused by the caller. */
    @Test
    public void agreeOrRefuseARelatedAppointment() {
        Appoint appoint = new Appoint();
        appoint.setAgentName("张经纪");
        appoint.setStatusStr("待确认");
        appoint.setName("赵六");
        RelatedAppointDialog dialog = new RelatedAppointDialog(host);
        dialog.setCallback(new RelatedAppointDialog.Callback() {
            public void onAgree() { calls.add("agree"); }
            public void onRefuse() { calls.add("refuse"); }
        });
        dialog.show();
        dialog.setData(appoint);
        assertTrue(texts(dialog).containsAll(Arrays.asList("张经纪", "待确认", "申请人：赵六")));
        // Only refuse is tapped, and the list shows agree did not fire as well.
        AppHarness.tap(dialog.findViewById(R.id.btn_refuse));
        assertEquals(Arrays.asList("refuse"), calls);
    }

    /** The upload dialog offers camera or gallery. */
    @Test
    public void chooseCameraOrGallery() {
        // The work-card variant is built through its factory method.
        AuthProUploadFileDialog dialog = AuthProUploadFileDialog.createWorkCardDialog(host);
        dialog.setOnUploadTypeSelect(new AuthProUploadFileDialog.OnUploadTypeSelect() {
            public void uploadFromCamera() { calls.add("camera"); }
            public void uploadFromGallery() { calls.add("gallery"); }
        });
        dialog.show();
        AppHarness.tap(dialog.findViewById(R.id.btn_gallery));
        assertEquals(Arrays.asList("gallery"), calls);
        // Choosing gallery dismisses the dialog after the callback runs.
        assertFalse(dialog.isShowing());
    }

    /** A tapped address is handed to the caller. */
    @Test
    public void chooseAnEmailAddress() {
        ConsultCustomerInformationAccount work = new ConsultCustomerInformationAccount();
        work.setType("工作邮箱");
        work.setAccount("zhao@example.com");
        ChooseEmailDialog dialog = new ChooseEmailDialog(host);
        dialog.setCallback(account -> calls.add(account));
        dialog.setAccounts(Arrays.asList(work));
        dialog.show();
        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.rv_of_item);
        // The list is measured and laid out by hand at 800 by 800 so that its first row exists as
        // a child to tap.
        list.measure(0, 0);
        list.layout(0, 0, 800, 800);
        assertTrue(texts(dialog).contains("工作邮箱"));
        AppHarness.tap(list.getChildAt(0));
        assertEquals(Arrays.asList("zhao@example.com"), calls);
    }

    /** "check guide" opens the WeChat binding settings. */
    @Test
    public void guideToBindWeChat() {
        new GuideBindWechatDialog(host).show();
        AppHarness.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_check_guide));
        // The settings screen is matched by the suffix of its class name.
        assertTrue(AppHarness.nextStarted().getComponent().getClassName().endsWith("WechatSettingAct"));
    }

    /** The note counts its characters and goes to the caller trimmed. */
    @Test
    public void addAFollowUpNote() {
        AddConsultDialog dialog = new AddConsultDialog(host);
        dialog.setCallback(content -> calls.add(content));
        dialog.show();
        AppHarness.type(dialog.findViewById(R.id.et_content), " 客户下周面签 ");
        // The count includes both surrounding spaces, six characters plus two giving 8 of 200,
        // while the callback receives the trimmed six.
        assertEquals("8/200", ((TextView) dialog.findViewById(R.id.tv_content_count)).getText().toString());
        AppHarness.tap(dialog.findViewById(R.id.btn_ensure));
        assertEquals(Arrays.asList("客户下周面签"), calls);
    }

    /** Each reason is listed; the tapped one goes to the caller. */
    @Test
    public void shieldAProduct() {
        ProductShieldOption option = new ProductShieldOption();
        option.setOptName("利率太高");
        ShieldProductDialog dialog = new ShieldProductDialog(host);
        dialog.setOptionClickListener((position, op) -> calls.add(op.getOptName()));
        dialog.setOptionData(Arrays.asList(option));
        dialog.show();
        View reason = null;
        // The reason is found among the touchable views by its text; if several match, the last
        // one wins.
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "利率太高".equals(((TextView) v).getText().toString())) reason = v;
        }
        AppHarness.tap(reason);
        assertEquals(Arrays.asList("利率太高"), calls);
    }

    /** The missed reward is shown; "check privileges" reaches the caller. */
    @Test
    public void missedRewardPrompt() {
        MissEarningDialog dialog = new MissEarningDialog(host);
        dialog.setOptionCallback(new MissEarningDialog.OptionCallback() {
            public void checkPrivilege() { calls.add("check"); }
            public void ignorePrivilege() { calls.add("ignore"); }
        });
        // 1234.5 is expected in the sentence with a thousands separator, as 1,234.5.
        dialog.setEarning(1234.5);
        dialog.show();
        assertTrue(texts(dialog).contains("您当前还不是VIP会员，可能会与我们平台发放的 1,234.5元 放款奖励完美错过哦！"));
        AppHarness.tap(dialog.findViewById(R.id.btn_check_privilege));
        assertEquals(Arrays.asList("check"), calls);
    }

    /** The celebration closes on "close", the guide on a tap through its last picture. */
    @Test
    public void celebrationAndTeachingGuide() {
        new CelebrateDialog(host).show();
        Dialog celebrate = ShadowDialog.getLatestDialog();
        AppHarness.tap(celebrate.findViewById(R.id.tv_close));
        assertFalse(celebrate.isShowing());

        TeachDialog teach = new TeachDialog(host);
        // As with the binding dialog, init runs before show.
        teach.init();
        teach.show();
        Dialog guide = ShadowDialog.getLatestDialog();
        // A single tap on the picture closes the guide.
        AppHarness.tap(guide.findViewById(R.id.iv_teach));
        assertFalse(guide.isShowing());
    }
}
