package com.welnozo.android.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.external.actionext.data.ExtApplyInquiry;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.manager.EaseManager;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.PretrialApplyResult;
import com.welnozo.android.request.bean.ProductAndManagerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared steps of the inquiry forms (PretrialApplyAct500 for one product, BatchPretrialApplyAct500
 * for several): grouping the channel managers offered per product, building the request
 * parameters, and telling the chosen managers about the new inquiry afterwards.
 */
public class PretrialApplyUtil {

    /** composeParams type of a single-product inquiry. */
    public static final int TYPE_SINGLE = 0;
    /** composeParams type of a batch apply. */
    public static final int TYPE_BATCH = 1;

    /** The managers offered for the product; an empty list when there are none. */
    public static List<ChannelManager> getChannelManagerByProductId(HashMap<Long, List<ChannelManager>> managers, long productId) {
        if (managers == null) {
            return new ArrayList<>();
        }
        List<ChannelManager> list = managers.get(productId);
        return list == null ? new ArrayList<ChannelManager>() : list;
    }

    /**
     * Refills the map from the server answer, one inner list per product, keyed by the product id
     * of the list's managers. Empty inner lists are skipped; a null answer only clears the map.
     */
    public static void divideChannelManagerByProductId(HashMap<Long, List<ChannelManager>> managers,
                                                       List<List<ChannelManager>> response) {
        managers.clear();
        if (response == null) {
            return;
        }
        for (List<ChannelManager> group : response) {
            if (group == null) {
                continue;
            }
            for (ChannelManager manager : group) {
                if (manager == null) {
                    continue;
                }
                List<ChannelManager> list = managers.get(manager.getProductId());
                if (list == null) {
                    list = new ArrayList<>();
                    managers.put(manager.getProductId(), list);
                }
                list.add(manager);
            }
        }
    }

    /** One row per product, with its first manager preselected. */
    public static List<ProductAndManagerItem> generateItems(HashMap<Long, List<ChannelManager>> managers) {
        List<ProductAndManagerItem> items = new ArrayList<>();
        if (managers == null) {
            return items;
        }
        for (Map.Entry<Long, List<ChannelManager>> entry : managers.entrySet()) {
            List<ChannelManager> list = entry.getValue();
            if (list == null || list.isEmpty()) {
                continue;
            }
            ChannelManager first = list.get(0);
            ProductAndManagerItem item = new ProductAndManagerItem(first);
            item.setProductId(entry.getKey());
            item.setProductName(first.getProductName());
            item.setAgencyName(first.getLoanAgencyName());
            items.add(item);
        }
        return items;
    }

    /**
     * Parameters of the inquiry request: the type (0 single, 1 batch), the region, the customer,
     * the ID-card and credit-report image URLs (comma separated; empty ones are left out), the
     * description, and per row products[i].productId with products[i].aideMobile, the chosen
     * manager's IM account.
     */
    public static Map<String, Object> composeParams(int type, List<ProductAndManagerItem> items, String description,
                                                    String customerName, String idCardNo, String idCardFrontImg,
                                                    String idCardBackImg, String creditReportImgs) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        params.put("name", customerName);
        params.put("idCardNo", idCardNo);
        params.put("sketch", description);
        if (!TextUtils.isEmpty(idCardFrontImg)) {
            params.put("idCardFrontImg", idCardFrontImg);
        }
        if (!TextUtils.isEmpty(idCardBackImg)) {
            params.put("idCardVersonImg", idCardBackImg);
        }
        if (!TextUtils.isEmpty(creditReportImgs)) {
            params.put("creditReportImgs", creditReportImgs);
        }
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                ProductAndManagerItem item = items.get(i);
                params.put("products[" + i + "].productId", item.getProductId());
                if (item.getChannelManager() != null) {
                    params.put("products[" + i + "].aideMobile", item.getChannelManager().getEaseMobUserName());
                }
            }
        }
        return params;
    }

    /**
     * After a single inquiry: tells the chosen manager (an inquiry message plus the customer and
     * description as text) and opens the chat with them. Without success a failure toast only.
     */
    public static void dealWithSingleApply(Activity activity, List<ProductAndManagerItem> items,
                                           PretrialApplyResult result, String customerName, String description) {
        if (result == null || result.getSuccess() <= 0 || items == null || items.isEmpty()) {
            ToastUtil.toast("申请失败");
            return;
        }
        ChannelManager manager = items.get(0).getChannelManager();
        if (manager == null || TextUtils.isEmpty(manager.getEaseMobUserName())) {
            ToastUtil.toast("申请成功");
            return;
        }
        notifyManager(manager.getEaseMobUserName(), TYPE_SINGLE, customerName, description);
        ChatActivity.startAct(activity, manager.getEaseMobUserName());
    }

    /**
     * After a batch apply: tells every manager whose product was accepted (all rows when the
     * answer lists no product ids but reports full success) and shows how many succeeded.
     */
    public static void dealWithMultiApply(Activity activity, List<ProductAndManagerItem> items,
                                          PretrialApplyResult result, String customerName, String description) {
        if (result == null || result.getSuccess() <= 0 || items == null) {
            ToastUtil.toast("申请失败");
            return;
        }
        List<Long> acceptedIds = result.getProductIds();
        boolean all = acceptedIds == null && result.getSuccess() >= result.getTotal();
        List<String> notified = new ArrayList<>();
        for (ProductAndManagerItem item : items) {
            ChannelManager manager = item.getChannelManager();
            if (manager == null || TextUtils.isEmpty(manager.getEaseMobUserName())) {
                continue;
            }
            boolean accepted = all || (acceptedIds != null && acceptedIds.contains(item.getProductId()));
            if (accepted && !notified.contains(manager.getEaseMobUserName())) {
                notifyManager(manager.getEaseMobUserName(), TYPE_BATCH, customerName, description);
                notified.add(manager.getEaseMobUserName());
            }
        }
        int failed = Math.max(0, result.getTotal() - result.getSuccess());
        ToastUtil.toast(failed == 0 ? String.format("成功申请%1$d个产品", result.getSuccess())
                : String.format("成功申请%1$d个产品，%2$d个未成功", result.getSuccess(), failed));
    }

    private static void notifyManager(String easeMobUserName, int type, String customerName, String description) {
        ExtApplyInquiry ext = new ExtApplyInquiry();
        ext.setType(type);
        EaseManager.sendApplyInquiry(easeMobUserName, ext);
        EaseManager.sendTextMessage(easeMobUserName, String.format("客户：%1$s\n贷款描述：%2$s",
                StringUtil.getUnNullString(customerName), StringUtil.getUnNullString(description)));
    }
}
