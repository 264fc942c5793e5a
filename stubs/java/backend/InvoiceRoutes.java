// Stand-in for the freight backend's invoice and freight-statement endpoints: the cargo owner's
// invoice info, invoice requests over finished, paid orders with their tax (paid through the pay
// routes' walletInvoiceBatchPay, which charges each order's "invoiceTax"), and the month's
// statement of the orders on account terms. The tax can also be paid by bank card: the SMS code
// goes to the card's phone through the stand-in gateway (the server's log).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class InvoiceRoutes {
    private static final String USER = "city-zuul/user/city-user/";
    /** The fields of the invoice info, as the app's beans name them. */
    private static final String[] INFO = {"companyName", "creditCode", "accountBank", "accountNum", "companyTel",
            "companyAddress", "consignee", "consigneePhone", "consigneeCity", "consigneeAddress"};
    /** What a paper invoice's mailing costs, charged with the tax (as the invoice screen adds it). */
    private static final double MAILING_FEE = 20;
    /** Order states and pay states as the order screens read them. */
    private static final String DONE = "5";
    private static final String PAID = "2";
    private static final String ACCOUNT_TERMS = "2";
    /** What the card pay screen pays: 4 is an invoice's tax (BankCardPayActivity.PAY_TYPE_INVOICE). */
    private static final String INVOICE_TAX = "4";

    @SuppressWarnings("unchecked")
    static void register(Backend backend) {
        Store store = backend.store;
        backend.route(USER + "invoice/getInvoiceInfo", request -> Backend.ok(store.invoiceInfos.get(request.get("fbzId"))));
        backend.route(USER + "invoice/saveBaseinfoInvoice", request -> {
            String error = checkInfo(store, request.get("userId"), request.get("companyName"));
            if (error != null) {
                return Backend.fail(error);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            for (String field : INFO) {
                info.put(field, request.get(field));
            }
            info.put("taxType", request.get("taxType"));
            store.invoiceInfos.put(request.get("userId"), info);
            return Backend.ok(null);
        });
        backend.route(USER + "invoice/getOpenInvoiceOrderInfo", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : store.orders.values()) {
                if (invoiceable(order, request.get("fbzId"))) {
                    rows.add(row(order));
                }
            }
            return page(rows, request);
        });
        backend.route(USER + "invoice/getInvoiceLogInfo", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> invoice : store.invoices) {
                if (invoice.get("userId").equals(request.get("fbzId")) && taxPaid(store, invoice)
                        && String.valueOf(invoice.get("state")).equals(request.get("invoiceState"))) {
                    rows.add(0, invoice);
                }
            }
            return page(rows, request);
        });
        backend.route(USER + "invoice/saveInvoiceTaxesInfo", request -> {
            com.google.gson.JsonObject info = request.json == null ? null : request.json.getAsJsonObject("baseinfoInvoiceDTO");
            String userId = info == null || !info.has("userId") ? null : info.get("userId").getAsString();
            String error = checkInfo(store, userId, info == null || !info.has("companyName") ? null : info.get("companyName").getAsString());
            String[] orderIds = String.valueOf(request.get("freightNums")).split(",");
            double total = 0;
            for (String orderId : orderIds) {
                Map<String, Object> order = store.orders.get(orderId);
                if (error == null && !invoiceable(order, userId)) {
                    error = "运单不可开票";
                } else if (error == null) {
                    total += number(order.get("payTotal"));
                }
            }
            if (error != null) {
                return Backend.fail(error);
            }
            boolean paper = "2".equals(request.get("invoiceTheWay"));
            double rate = "2".equals(request.get("taxType")) ? 0.09 : 0.0336;
            // The total the tax screen shows: its tax on the summed freight, rounded as its "0.##" rounds, plus the fee.
            double shown = new BigDecimal(new BigDecimal(total).multiply(new BigDecimal(rate)).doubleValue())
                    .setScale(2, RoundingMode.HALF_EVEN).doubleValue() + (paper ? MAILING_FEE : 0);
            double before = 0;
            for (int i = 0; i < orderIds.length; i++) {
                Map<String, Object> order = store.orders.get(orderIds[i]);
                double after = i == orderIds.length - 1 ? shown
                        : before + number(order.get("payTotal")) * rate + (paper && i == 0 ? MAILING_FEE : 0);
                // Each order's share of that total: the taxes add up to what the screen shows.
                order.put("invoiceTax", (Math.round(after * 100) - Math.round(before * 100)) / 100.0);
                before = after;
            }
            Map<String, Object> invoice = new LinkedHashMap<>();
            invoice.put("id", store.newId());
            invoice.put("userId", userId);
            invoice.put("freightNums", String.join(",", orderIds));
            invoice.put("taxRate", rate * 100);
            invoice.put("payTotal", Math.round(total * 100) / 100.0);
            invoice.put("tax", Math.round(total * rate * 100) / 100.0);
            invoice.put("invoiceTheWay", paper ? 2 : 1);
            invoice.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // 0: being issued once its tax is paid; 1: issued (the back office sets it with the
            // invoice's file or the mail's tracking number).
            invoice.put("state", 0);
            store.invoices.add(invoice);
            return Backend.ok(invoice.get("id"));
        });
        backend.route("ssd-comm/cpcn/cardPay/getCode", request -> {
            String userId = request.get("userId");
            String[] orderIds = String.valueOf(request.get("orderId")).split(",");
            double tax = 0;
            String error = INVOICE_TAX.equals(request.get("payType")) ? null : "不支持的支付类型";
            for (String orderId : orderIds) {
                Map<String, Object> order = store.orders.get(orderId);
                if (error == null && (!invoiceable(order, userId) || !order.containsKey("invoiceTax"))) {
                    error = "运单不可开票";
                } else if (error == null) {
                    tax += number(order.get("invoiceTax"));
                }
            }
            Map<String, Object> card = null;
            for (Object bound : error == null ? (List<?>) store.wallet(userId).get("cards") : new ArrayList<>()) {
                if (((Map<?, ?>) bound).get("accountNumber").equals(request.get("accountNumber"))) {
                    card = (Map<String, Object>) bound;
                }
            }
            if (error == null && card == null) {
                error = "请先绑定银行卡";
            }
            if (error != null) {
                return Backend.fail(error);
            }
            String code = UserRoutes.newCode();
            String txSN = "TX" + store.newId();
            Map<String, Object> pending = new LinkedHashMap<>();
            pending.put("userId", userId);
            pending.put("kind", "invoice");
            pending.put("orderId", request.get("orderId"));
            pending.put("amount", Math.round(tax * 100) / 100.0);
            pending.put("code", code);
            store.cardPays.put(txSN, pending);
            Backend.log("SMS to " + card.get("phoneNumber") + ": bank card payment code " + code);
            return Backend.ok(txSN);
        });
        backend.route("ssd-comm/cpcn/cardPay/confirm", request -> {
            Map<String, Object> pending = store.cardPays.get(request.get("txSN"));
            if (pending == null || !pending.get("userId").equals(request.get("userId"))) {
                return Backend.fail("支付单不存在");
            }
            if (!pending.get("code").equals(request.get("verifyCode"))) {
                return Backend.fail("验证码错误");
            }
            store.cardPays.remove(request.get("txSN"));
            // The card is charged: the money comes in and goes straight out for the tax.
            store.move(request.get("userId"), (double) pending.get("amount"), 3, "银行卡支付");
            store.move(request.get("userId"), -(double) pending.get("amount"), 2, "发票税金");
            for (String orderId : ((String) pending.get("orderId")).split(",")) {
                store.orders.get(orderId).put("invoiceState", 1);
            }
            return Backend.ok(null);
        });
        backend.route(USER + "financial/getFreightStatementInfo", request -> {
            String month = request.get("billMonth");
            List<Map<String, Object>> rows = new ArrayList<>();
            double totalFreight = 0;
            boolean settled = true;
            for (Map<String, Object> order : store.orders.values()) {
                if (String.valueOf(request.get("userId")).equals(order.get("userId"))
                        && ACCOUNT_TERMS.equals(text(order.get("payType"))) && DONE.equals(text(order.get("orderState")))
                        && String.valueOf(order.get("completeTime")).startsWith(month)) {
                    rows.add(billRow(order));
                    totalFreight += number(order.get("payTotal"));
                    settled &= PAID.equals(text(order.get("paySate")));
                }
            }
            if (rows.isEmpty()) {
                return Backend.ok(null);
            }
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("totalFreight", Math.round(totalFreight * 100) / 100.0);
            // 2: the month has not ended, so its bill is not issued yet.
            bill.put("isBill", month.compareTo(new SimpleDateFormat("yyyy-MM").format(new Date())) >= 0 ? 2 : 1);
            bill.put("state", settled ? 0 : 1);
            bill.put("pageList", page(rows, request).get("data"));
            return Backend.ok(bill);
        });
    }

    private static String checkInfo(Store store, String userId, String companyName) {
        if (userId == null || !store.users.containsKey(userId)) {
            return "用户不存在";
        }
        return companyName == null || companyName.trim().isEmpty() ? "请输入开票公司全称" : null;
    }

    /** The user's finished, paid order whose invoice tax is not paid yet. */
    private static boolean invoiceable(Map<String, Object> order, String userId) {
        return order != null && String.valueOf(userId).equals(order.get("userId")) && DONE.equals(text(order.get("orderState")))
                && PAID.equals(text(order.get("paySate"))) && !"1".equals(text(order.get("invoiceState")));
    }

    /** walletInvoiceBatchPay marks each order it charged with invoiceState 1. */
    private static boolean taxPaid(Store store, Map<String, Object> invoice) {
        for (String orderId : ((String) invoice.get("freightNums")).split(",")) {
            if (!"1".equals(text(store.orders.get(orderId).get("invoiceState")))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, Object> row(Map<String, Object> order) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("orderNum", order.get("id"));
        row.put("completeTime", order.get("completeTime"));
        row.put("totalMileage", number(order.get("totalMileage")));
        row.put("payTotal", number(order.get("payTotal")));
        row.put("startAddress", order.get("startAddress"));
        List<String> stops = new ArrayList<>();
        for (Map<?, ?> stop : stops(order)) {
            stops.add(String.valueOf(stop.get("arriveAddress")));
        }
        row.put("arriveAddress", String.join(",", stops));
        return row;
    }

    private static Map<String, Object> billRow(Map<String, Object> order) {
        Map<String, Object> row = row(order);
        row.put("orderState", number(order.get("orderState")));
        row.put("carType", order.get("carType"));
        row.put("carTime", order.get("vehicleTime"));
        row.put("arriveAddress", stops(order));
        return row;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<?, ?>> stops(Map<String, Object> order) {
        Object stops = order.get("orderArriveDetails");
        return stops instanceof List ? (List<Map<?, ?>>) stops : new ArrayList<>();
    }

    /** One page (pageNum from 1) of rows, with their total. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Backend.Request request) {
        int size = (int) number(request.get("pageSize"));
        int from = Math.min(rows.size(), ((int) number(request.get("pageNum")) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", rows.size());
        page.put("rows", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return Backend.ok(page);
    }

    private static String text(Object value) {
        return value instanceof Number ? String.valueOf(((Number) value).intValue()) : String.valueOf(value);
    }

    private static double number(Object value) {
        try {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
