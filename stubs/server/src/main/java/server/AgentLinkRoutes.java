// Stand-in for the app's servers: agent links. A user (the agent) asks to be linked to a strategy, naming
// the account the agent fee is paid to, the fee percentage and the scope; the strategy's provider approves or
// rejects the application; the provider's totals count them. Kept in the Store table "agentLinks". The T beans
// (ApiResponse) read success as resultCode "V00000", so these answers carry that code; submit-load and the account
// list give the bean itself as data.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.m;
import static server.Store.str;

final class AgentLinkRoutes {
    private AgentLinkRoutes() {
    }

    static Object ok(Object data) {
        return new StubServer.Coded("V00000", data == null ? null : new StubServer.Data(data), "success");
    }

    /** The user of the request: by the crmUserId the agent-link calls send, else by token or account. */
    static Map<String, Object> user(Req r) {
        Map<String, Object> u = r.any("crmUserId").isEmpty() ? null : r.store.find("users", "userId", r.any("crmUserId"));
        if (u == null) {
            u = r.userOrNull();
        }
        if (u == null) {
            throw new StubServer.Fail("401", "Please log in again");
        }
        return u;
    }

    /** The user's application for the strategy, the latest one. */
    static Map<String, Object> link(Store st, Object userId, Object strategyId) {
        List<Map<String, Object>> l = st.all("agentLinks", x -> str(userId).equals(str(x.get("userId"))) && str(strategyId).equals(str(x.get("strategyId"))));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** The strategies of the provider (the signed-in user). */
    static List<Map<String, Object>> mine(Store st, Map<String, Object> u) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> x : st.table("agentLinks")) {
            Map<String, Object> sg = st.find("strategies", "id", x.get("strategyId"));
            if (sg != null && str(u.get("userId")).equals(str(sg.get("userId")))) {
                l.add(x);
            }
        }
        return l;
    }

    static void register(StubServer s) {
        Store st = s.store;

        // an application: a pending one or an approved one stands; after a rejection the user may apply again
        s.on("agent-link/submit", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> sg = MoreRoutes.strategy(r);
            Map<String, Object> was = link(st, u.get("userId"), sg.get("id"));
            if (was != null && !"2".equals(str(was.get("approveStatus")))) {
                throw new StubServer.Fail("10500100", "An agent link for this strategy already exists");
            }
            if (r.any("agentPaymentAccount").isEmpty()) {
                throw new StubServer.Fail("10500101", "Please select a payment account");
            }
            st.add("agentLinks", m("userId", u.get("userId"), "strategyId", sg.get("id"), "agentPaymentAccount", r.s("agentPaymentAccount"),
                    "agentPaymentAccountCurrency", r.s("agentPaymentAccountCurrency"), "paymentSid", r.s("agentPaymentAccountSid"),
                    "agentFeePercentage", str(r.i(0, "agentFeePercentage")), "scope", r.i(1, "scope"), "message", r.s("message"),
                    "approveStatus", 0, "signalCurrency", sg.getOrDefault("currency", "USD")));
            return ok(null);
        });

        // the user's application for the strategy; with none yet the form (allowReapply) is offered
        s.on("agent-link/submit-load", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> x = link(st, u.get("userId"), r.any("strategyId"));
            if (x == null) {
                return ok(m("allowReapply", true));
            }
            Map<String, Object> bean = new java.util.LinkedHashMap<>(x);
            bean.put("allowReapply", false);
            return ok(bean);
        });

        // the applications to the provider's strategies, a page of them (approveStatus filters when given)
        s.on("agent-link/page", r -> {
            Map<String, Object> u = user(r);
            String status = r.any("approveStatus", "status");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : mine(st, u)) {
                if (status.isEmpty() || status.equals(str(x.get("approveStatus")))) {
                    l.add(x);
                }
            }
            int size = r.i(10, "pageSize", "limit");
            int from = Math.max(0, (r.i(1, "pageNum", "page", "current") - 1) * size);
            return ok(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())));
        });

        // the provider decides: 1 approved (from then the review time stands), 2 rejected with the provider's message
        s.on("agent-link/approve agent-link/reject", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> x = st.find("agentLinks", "id", r.any("id", "agentLinkId", "linkId"));
            Map<String, Object> sg = x == null ? null : st.find("strategies", "id", x.get("strategyId"));
            if (sg == null || !str(u.get("userId")).equals(str(sg.get("userId")))) {
                throw new StubServer.Fail("10500102", "Application not found");
            }
            if (!"0".equals(str(x.get("approveStatus")))) {
                throw new StubServer.Fail("10500103", "This application has been reviewed");
            }
            boolean approve = r.path.endsWith("approve");
            x.put("approveStatus", approve ? 1 : 2);
            x.put("reviewTime", str(Store.now()));
            if (!approve) {
                x.put("message", r.any("message", "reason"));
            } else {
                x.put("totalPaidAgentFee", "0");
                x.put("lastAgentFeePayment", "0");
            }
            return ok(null);
        });

        // the provider's applications counted by state
        s.on("agent-link/totals", r -> {
            List<Map<String, Object>> l = mine(st, user(r));
            long pending = l.stream().filter(x -> "0".equals(str(x.get("approveStatus")))).count();
            long approved = l.stream().filter(x -> "1".equals(str(x.get("approveStatus")))).count();
            return ok(m("pendingCount", pending, "approvedCount", approved, "rejectedCount", l.size() - pending - approved, "totalCount", l.size()));
        });

        // the agent's fee account, changed on all the agent's applications
        s.on("agentMst/updatePaymentAccount", r -> {
            Map<String, Object> u = user(r);
            for (Map<String, Object> x : st.all("agentLinks", "userId", u.get("userId"))) {
                x.put("agentPaymentAccount", r.s("agentPaymentAccount"));
                x.put("agentPaymentAccountCurrency", r.s("agentPaymentAccountCurrency"));
                x.put("paymentSid", r.s("agentPaymentAccountSid"));
            }
            return ok(null);
        });

        // the user's real-money accounts, all but the demo one (ApiService.getAccounts, AccountListBean.obj)
        s.on("getAccounts", r -> {
            Object userId = r.user().get("userId");
            return st.all("accounts", x -> str(userId).equals(str(x.get("userId"))) && !"demo".equals(str(x.get("type"))));
        });
    }
}
