/*
 * Registers the server's per-path request handlers into its custom route map; each lambda takes
 * the request, looks up or changes stored rows, and returns a JSON object, a raw body or an HTML
 * page, or throws Fail with a code and message. Login routes put a new Sess, keyed by a fresh
 * token, into the shared sessions map and send that token back as the SID cookie, dropping any
 * session the request already carried; logout removes it and expires the cookie. Other writes
 * change the stored rows in place: menu choices, family binding states, messages, employment rows,
 * OAuth codes and campaign share-code uses.
 */
package stubserver;

import com.google.gson.*;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import static stubserver.StubServer.*;

/** The stateful or odd routes of StubServer (part of the replacement server; see StubServer's header). */
final class Handlers {
    private Handlers() { }

    static void install(StubServer S) {
        Map<String, H> c = S.custom;

        // --- login and session
        c.put("/security/login.htm", r -> {
            JsonObject u = S.userBy("account", r.p("username"));
            String pw = unb64(r.p("password"));
            if (u == null || pw == null || !pw.equals(s(u, "password"))) throw new Fail(60003, "用户名或密码错误");
            u.addProperty("registration_id", r.p("registration_id"));
            return login(S, r, u);
        });
        c.put("/security/facelogin.htm", r -> {
            JsonObject u = S.userBy("account", unb64(r.p("username")));
            if (u == null) throw new Fail(60003, "用户名或密码错误");
            if (!sameImage(u, r.p("verifyImg"))) throw new Fail(1, "人脸验证失败");
            return login(S, r, u);
        });
        c.put("/personal/validfacelogin.htm", r -> {
            need(r);
            if (!sameImage(r.u, r.p("verifyImg"))) throw new Fail(1, "人脸验证失败");
            return obj("face", true);
        });
        c.put("/security/logout.htm", r -> {
            if (r.sid != null) S.sessions.remove(r.sid);
            r.setCookie = "SID=; Path=/; Max-Age=0";
            return new JsonObject();
        });

        // --- personal
        c.put("/personal/getpersonalinfo.htm", r -> {
            need(r);
            if (!r.p("certno").isEmpty() && !r.p("certno").equals(s(r.u, "account"))) throw new Fail(1, "证件号与登录用户不符");
            return obj("name", s(r.u, "name"), "certno", s(r.u, "account"), "photo", s(r.u, "photo"),
                "loginTime", r.s.time, "telno", s(r.u, "phone"));
        });
        c.put("/personal/changepassword.htm", r -> {
            need(r);
            String old = r.p("oldpwd"), neu = r.p("newpwd"), pw = s(r.u, "password");
            if (neu.isEmpty()) throw new Fail(1, "新密码不能为空");
            if (!old.equals(pw)) throw new Fail(1, "原密码错误");
            r.u.addProperty("password", neu);
            return new JsonObject();
        });
        H push = r -> {
            need(r);
            if (r.path.contains("query")) return obj("push_switch", String.valueOf(yes(r.u, "push")));
            if (!r.p("switch_flag").matches("[01]")) throw new Fail(1, "参数错误");
            r.u.addProperty("push", r.p("switch_flag").equals("1"));
            return obj("push_switch", String.valueOf(yes(r.u, "push")));
        };
        c.put("/personal/querypushswitch.htm", push);
        c.put("/personal/pushswitch.htm", push);
        c.put("/personal/updateloginface.htm", r -> {
            need(r);
            r.u.addProperty("faceLogin", !yes(r.u, "faceLogin"));
            return obj("faceLogin", yes(r.u, "faceLogin"));
        });
        c.put("/personal/getversion.htm", r -> {
            JsonObject best = newest(S);
            JsonObject R = best == null ? new JsonObject() : strip(best);
            R.addProperty("update", best != null && num(s(best, "verCode"), 0) > num(r.p("ver"), 0) ? "1" : "0");
            return R;
        });
        // the update module's own check and download (versions: apk = the package's content)
        c.put("/ebaoupdate/check.htm", r -> {
            JsonObject best = newest(S);
            if (best == null || num(s(best, "verCode"), 0) <= num(r.p("verCode"), 0)) return obj("isUpdate", false);
            byte[] md5 = MessageDigest.getInstance("MD5").digest(s(best, "apk").getBytes(StandardCharsets.UTF_8));
            return obj("isUpdate", true, "verCode", s(best, "verCode"), "verName", s(best, "verName"),
                "md5", String.format("%032x", new BigInteger(1, md5)));
        });
        c.put("/ebaoupdate/download.htm", r -> {
            JsonObject v = S.find("versions", "verCode", r.p("verCode"));
            if (v == null) throw new Fail(404, "没有该版本");
            return new Raw(200, "application/vnd.android.package-archive", s(v, "apk").getBytes(StandardCharsets.UTF_8));
        });

        // --- menus
        H menuList = r -> {   // getmenulist: type 1 = chosen, else a tab; findmenulist: chosen (all without session); querynew: new ones
            boolean tab = r.path.contains("getmenu"), news = r.path.contains("querynew");
            if (tab) need(r);
            JsonArray sel = r.u == null ? new JsonArray() : menus(r.u), out = new JsonArray();
            if (r.u != null && !news && (!tab || r.p("type").matches("1?"))) {
                for (JsonElement id : sel) { JsonObject m = S.find("menus", "tm_menu_id", id.getAsString()); if (m != null) out.add(menu(m, sel)); }
            } else for (JsonObject m : S.t("menus")) if (news ? yes(m, "new_flag") : !tab || s(m, "type").equals(r.p("type"))) out.add(menu(m, sel));
            return obj("menuList", out);
        };
        for (String k : new String[]{"/personal/getmenulist.htm", "/index/findmenulist.htm", "/index/querynewmenulist.htm"}) c.put(k, menuList);
        c.put("/personal/addmenu.htm", r -> {
            need(r);
            String id = r.p("tm_menu_id");
            if (S.find("menus", "tm_menu_id", id) == null) throw new Fail(1, "菜单不存在");
            JsonArray sel = menus(r.u);
            if (!sel.contains(new JsonPrimitive(id))) sel.add(id);
            return obj("count", sel.size());
        });
        c.put("/personal/deletemenu.htm", r -> {
            need(r);
            if (!menus(r.u).remove(new JsonPrimitive(r.p("tm_menu_id")))) throw new Fail(1, "菜单未添加");
            return obj("count", menus(r.u).size());
        });
        c.put("/personal/sortmenu.htm", r -> {
            need(r);
            JsonArray sel = menus(r.u), out = new JsonArray();
            try {
                for (JsonElement g : new JsonParser().parse(r.p("menuJson")).getAsJsonArray()) {
                    JsonPrimitive id = new JsonPrimitive(s(g.getAsJsonObject(), "tm_menu_id"));
                    if (sel.contains(id) && !out.contains(id)) out.add(id);
                }
            } catch (RuntimeException e) {
                throw new Fail(1, "参数错误");
            }
            for (JsonElement id : sel) if (!out.contains(id)) out.add(id);
            r.u.add("menus", out);
            return obj("count", out.size());
        });

        // --- family binding (dealFlag 1 review, 2 bound,
        // 3 refused, 4 unbinding, 5 unbinding failed, 6 unbound; 1 and 4 settle on the second query that shows them)
        c.put("/personal/queryfamilyauthinfo.htm", r -> {
            need(r);
            return obj("familyBind", obj("authName", s(r.u, "name"), "authIdcard", s(r.u, "account"), "authSbbh", s(r.u, "code")));
        });
        c.put("/personal/addfamilybind.htm", r -> {
            need(r);
            String id = r.p("useIdcard");
            if (r.p("useName").isEmpty() || id.isEmpty() || !r.p("relation").matches("[123]")) throw new Fail(1, "请填写完整的绑定信息");
            if (id.equalsIgnoreCase(s(r.u, "account"))) throw new Fail(1, "不能绑定本人");
            JsonObject row = r.p("xh").isEmpty() ? bind(S, r, "useIdcard", id) : bind(S, r, "xh", r.p("xh"));
            if (row != null && s(row, "dealFlag").matches("[124]")) throw new Fail(1, "该成员已绑定或正在审核");
            if (row == null) {
                int xh = 0;
                for (JsonObject o : S.t("family")) xh = Math.max(xh, num(s(o, "xh"), 0));
                row = obj("owner", s(r.u, "account"), "xh", String.valueOf(xh + 1), "useIdcard", id, "authName", s(r.u, "name"),
                    "authIdcard", s(r.u, "account"), "authSbbh", s(r.u, "code"));
                S.t("family").add(row);
            }
            for (String k : new String[]{"useIdcard", "useName", "relation", "tel"}) row.addProperty(k, r.p(k));
            flag(row, 1, "审核中");
            return obj("xh", s(row, "xh"));
        });
        c.put("/personal/queryfamilybind.htm", r -> {
            need(r);
            JsonArray bound = new JsonArray(), unbound = new JsonArray();
            for (JsonObject o : S.mine("family", r)) {
                int f = num(s(o, "dealFlag"), 1);
                if ((f == 1 || f == 4) && o.has("_seen")) {
                    JsonObject u = S.userBy("account", s(o, "useIdcard"));
                    if (f == 4) flag(o, 6, "已解除绑定");
                    else if (u != null && s(u, "name").equals(s(o, "useName"))) flag(o, 2, "绑定成功");
                    else flag(o, 3, u == null ? "审核未通过：该身份证号未注册" : "审核未通过：姓名与身份证号不符");
                    o.addProperty("backTime", now());
                } else if (f == 1 || f == 4) o.addProperty("_seen", true);
                if (!o.has("relation")) o.addProperty("relation", "1");
                (num(s(o, "dealFlag"), 1) == 6 ? unbound : bound).add(strip(o));
            }
            return obj("familyBindList", bound, "familyUnbindList", unbound);
        });
        c.put("/personal/updatefamilyunbind.htm", r -> change(S, r, "25", 4, "解除绑定审核中"));
        c.put("/personal/updatefamilyrebind.htm", r -> change(S, r, "6", 1, "审核中"));
        c.put("/personal/updatefamilydelete.htm", r -> {
            need(r);
            if (!S.t("family").remove(bind(S, r, "useIdcard", r.p("useIdcard")))) throw new Fail(1, "未找到绑定记录");
            return new JsonObject();
        });

        // --- messages
        c.put("/msg/getmsgunreadcount.htm", r -> {
            need(r);
            int n = 0;
            for (JsonObject m : S.mine("messages", r)) if (!s(m, "readFlag").equals("1")) n++;
            return obj("count", String.valueOf(n));
        });
        c.put("/msg/msgdelete.htm", r -> {
            need(r);
            List<String> ids = Arrays.asList(r.p("message_ids").split("\\s*,\\s*"));
            List<JsonObject> gone = new ArrayList<>();
            for (JsonObject m : S.mine("messages", r)) if (ids.contains(s(m, "msgBatchId"))) gone.add(m);
            if (gone.isEmpty()) throw new Fail(1, "消息不存在");
            S.t("messages").removeAll(gone);
            return obj("count", gone.size());
        });
        c.put("/msg/deletemsgbyuserid.htm", r -> {
            need(r);
            List<JsonObject> gone = S.mine("messages", r);
            S.t("messages").removeAll(gone);
            return obj("count", gone.size());
        });
        c.put("/msg/msgdetailHtml.htm", r -> {
            String acc = r.s != null ? r.s.account : r.p("userCode");
            for (JsonObject m : S.t("messages"))
                if (s(m, "owner").equals(acc) && s(m, "msgBatchId").equals(r.p("msgBatchId"))) {
                    m.addProperty("readFlag", "1");
                    return html(s(m, "title"), s(m, "content") + "<p>" + s(m, "realSendTime") + "</p>");
                }
            return html("消息不存在", "没有找到该消息");
        });

        // --- guides, banks, card, loans
        c.put("/medical/getdocidelist.htm", r -> {
            List<JsonObject> rs = new ArrayList<>();
            for (JsonObject g : S.t("guides")) if (s(g, "paId").equals(r.p("paId").isEmpty() ? "0" : r.p("paId"))) rs.add(g);
            JsonObject cat = null;
            for (JsonObject g : S.t("guides")) if (s(g, "guideTypeId").equals(r.p("paId")) && s(g, "guideId").isEmpty()) cat = g;
            return obj("title", s(cat, "name"), "list", arr(rs));
        });
        c.put("/commonality/getsitelist.htm", r -> {
            List<JsonObject> rs = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject b : S.t("banks"))
                if (r.p("bankName").isEmpty()) {
                    if (seen.add(s(b, "bank_name")))
                        rs.add(obj("citycard_site_id", "", "bank_name", s(b, "bank_name"), "site_name", s(b, "bank_name"), "addr_det", ""));
                } else if (s(b, "bank_name").equals(r.p("bankName"))) rs.add(b);
            return obj("siteList", arr(rs));
        });
        c.put("/commonality/reportthelossof.htm", r -> {
            need(r);
            List<JsonObject> cards = S.mine("citizenCard", r);
            if (cards.isEmpty()) throw new Fail(1, "未查询到您的市民卡");
            String st = s(cards.get(0), "state");
            if (st.equals("2") || st.equals("3")) throw new Fail(1, "市民卡已挂失");
            if (st.equals("9")) throw new Fail(1, "市民卡已注销");
            if (st.equals("0")) throw new Fail(1, "市民卡未激活");
            cards.get(0).addProperty("state", "2");
            return obj("state", "2");
        });
        c.put("/life/queryloanapplyinfo.htm", r -> {
            need(r);
            return obj("name", s(r.u, "name"), "code", s(r.u, "code"), "siteList", arr(S.t("loanSites")), "monthTypeList", arr(S.t("loanIncomes")));
        });
        c.put("/life/submitloanapply.htm", r -> {
            need(r);
            if (r.p("phone").isEmpty()) throw new Fail(1, "请填写联系电话");
            if (S.find("loanSites", "dict_id", r.p("loan_site_id")) == null) throw new Fail(1, "请选择贷款网点");
            if (S.find("loanIncomes", "dict_id", r.p("loan_month_type_id")) == null) throw new Fail(1, "请选择月收入");
            JsonObject row = obj("owner", s(r.u, "account"), "id", String.valueOf(S.t("loanApplies").size() + 1), "phone", r.p("phone"),
                "unit", r.p("unit"), "loan_site_id", r.p("loan_site_id"), "loan_month_type_id", r.p("loan_month_type_id"), "time", now(), "state", "0");
            S.t("loanApplies").add(row);
            return obj("id", s(row, "id"));
        });

        // --- self-employment (employment rows: status digit, as the data file and the app's calls make it;
        // stopped rows are kept with stopped=true)
        c.put("/employment/checkBusinessCount.htm", r -> {
            if (r.s == null) return obj("code", "1000", "message", "请先登录");
            JsonObject e = job(S, r);
            if (e == null) return obj("code", "0", "message", "您尚未申请");
            return obj("code", "90005", "message", "申请状态" + s(e, "status"));
        });
        c.put("/employment/checkInsured.htm", r -> {
            if (r.s == null) return obj("code", "1000", "message", "请先登录");
            if (S.mine("insured", r).isEmpty()) return obj("code", "90001", "message", "未查询到您的参保信息");
            JsonObject e = job(S, r);
            return e == null ? obj("code", "0", "message", "可以办理") : obj("code", "90005", "message", "已有申请，状态" + s(e, "status"));
        });
        c.put("/employment/addInsured.htm", r -> {
            if (r.s == null) return obj("code", "1000", "message", "请先登录");
            if (r.p("startYm").isEmpty() || r.p("bill_base").isEmpty() || r.p("phone").isEmpty()) return obj("code", "90001", "message", "请填写完整的申请信息");
            JsonObject base = S.find("billBases", "bill_base", r.p("bill_base"));
            if (base == null || s(base, "isenable").equals("0")) return obj("code", "90002", "message", "缴费档次无效");
            JsonObject e = job(S, r);
            if (e != null && s(e, "status").matches("[0235]")) return obj("code", "90005", "message", "已有申请，状态" + s(e, "status"));
            if (e != null) e.addProperty("stopped", true);
            JsonObject row = obj("owner", s(r.u, "account"), "status", "0", "time", now());
            for (String k : new String[]{"type", "isbj", "startYm", "endYm", "bill_base", "residenceCode", "phone"}) row.addProperty(k, r.p(k));
            S.t("employment").add(row);
            return obj("code", "0", "message", "申请已提交，状态0");
        });
        c.put("/employment/isCanStopZmzy.htm", r -> {
            if (r.s == null) return obj("code", 1000, "message", "请先登录");
            JsonObject e = job(S, r);
            String st = e == null ? "" : s(e, "status");
            return e == null ? obj("code", 90013, "message", "您未办理自谋职业参保")
                : st.equals("5") ? obj("code", 0, "message", "可以停保")
                : st.matches("[023]") ? obj("code", 90014, "message", "申请审核中，暂不能停保") : obj("code", 90015, "message", "申请未通过，不能停保");
        });
        c.put("/employment/stopInsured.htm", r -> {
            if (r.s == null) return obj("code", "1000", "message", "请先登录");
            JsonObject e = job(S, r);
            if (e == null || !s(e, "status").equals("5")) return obj("code", "90013", "message", "当前不在参保状态");
            e.addProperty("stopped", true);
            e.addProperty("stopTime", now());
            return obj("code", "0", "message", "停保成功");
        });
        c.put("/employment/billMsgMonth.htm", r -> {
            need(r);
            int m = Calendar.getInstance().get(Calendar.MONTH) + 1;
            JsonArray list = new JsonArray();
            for (int i = 1; i <= m; i++) list.add(obj("date", String.format("%02d", i)));
            return obj("bjFlag", m > 1 ? "1" : "0", "list", list);
        });
        c.put("/employment/billMsg.htm", r -> {
            if (r.s == null) return json(obj("msgApp", "请先登录", "billList", new JsonArray()));
            return json(obj("msgApp", s(r.u, "name") + "，请选择缴费档次（共" + S.t("billBases").size() + "档）", "billList", arr(S.t("billBases"))));
        });

        // --- OAuth
        H resource = r -> {
            String id = r.p("clientID");
            if (id.isEmpty() && r.path.matches(".*get_resou?rce_\\w+\\.htm")) id = r.path.replaceAll(".*get_resou?rce_(\\w+)\\.htm", "$1");
            JsonObject cl = id.isEmpty() ? (S.t("oauthClients").isEmpty() ? null : S.t("oauthClients").get(0)) : S.find("oauthClients", "client_id", id);
            if (cl == null) throw new Fail(1, "未注册的应用");
            return obj("paramjson", G.toJson(obj("OTHER_APP_KEY", s(cl, "secret"), "OTHER_APP_URL", s(cl, "url"))), "url", s(cl, "url"));
        };
        c.put("/authz/config/get_resoure.htm", resource);
        c.put("/oauth2/get_resou*", resource);
        c.put("/oauth2/authorize.htm", r -> {
            need(r);
            if (S.find("oauthClients", "client_id", r.p("client_id")) == null) throw new Fail(1, "未注册的应用");
            if (!r.p("response_type").equals("code") || r.p("redirect_uri").isEmpty()) throw new Fail(1, "参数错误");
            String code = token(8);
            S.t("oauthCodes").add(obj("code", code, "client_id", r.p("client_id"), "owner", s(r.u, "account"), "redirect_uri", r.p("redirect_uri"), "used", false));
            return obj("paramjson", G.toJson(obj("code", code, "redirect_uri", r.p("redirect_uri"))));
        });
        c.put("/oauth2/access_token.htm", r -> {
            JsonObject cl = S.find("oauthClients", "client_id", r.p("client_id")), code = S.find("oauthCodes", "code", r.p("code"));
            String err = cl == null ? "unknown client" : !s(cl, "secret").equals(r.p("client_secret")) ? "bad client_secret"
                : !r.p("grant_type").equals("authorization_code") ? "unsupported grant_type"
                : code == null || yes(code, "used") || !s(code, "client_id").equals(r.p("client_id")) ? "invalid code" : null;
            if (err != null) return new Raw(400, "application/json;charset=UTF-8", G.toJson(obj("error", "invalid_grant", "error_description", err)).getBytes(StandardCharsets.UTF_8));
            code.addProperty("used", true);
            String tk = token(16);
            S.t("oauthTokens").add(obj("access_token", tk, "client_id", s(cl, "client_id"), "owner", s(code, "owner"), "expires_in", 7200, "time", now()));
            return json(obj("access_token", tk, "expires_in", 7200));
        });

        // --- images: a solid PNG, colour from the images table or the id
        H image = r -> {
            String id = r.p("id").isEmpty() ? r.path.replaceAll(".*/([^/]*?)(\\.\\w+)?$", "$1") : r.p("id");
            JsonObject im = S.find("images", "id", id);
            int rgb = im != null && s(im, "color").matches("#?[0-9a-fA-F]{6}") ? Integer.parseInt(s(im, "color").replace("#", ""), 16)
                : (id.hashCode() * 0x9E3779B1 >>> 8) | 0x404040;
            int size = r.path.contains("thumb") ? 48 : 160;
            return new Raw(200, "image/png", png(size, size, rgb & 0xFFFFFF));
        };
        c.put("/common/image/*", image);
        c.put("/common/thumbimage/*", image);
        c.put("/images/*", image);

        // --- credit server (hainingpost)
        String[][] credit = {
            {"getSwxyBySfzh", "xyfs,sfnlfs,lynlfs,gyhdfs,xyjcfs", ""}, {"getXyqsBySfzh", "", "xyqsList"},
            {"getXyxxBySfzh", "name,sfzh,csrq,xyfs,xyys,hyzk,rkzp", ""}, {"getFysxBySfzh", "", "sxzxList,xsajList"},
            {"getGysxBySfzh", "", "gysxList"}, {"getZfsxBySfzh", "", "zfsxList"}, {"getGrsjBySfzh", "", "grsjList"}};
        for (String[] m : credit)
            c.put("/wsreturn/" + m[0] + ".htm", r -> {
                String raw = r.p("sfzh"), dec = unb64(raw), id = raw;
                if (raw.isEmpty()) throw new Fail(1, "缺少身份证号");
                if (S.find("credit", "sfzh", raw) == null && S.userBy("account", raw) == null && dec != null && dec.matches("[0-9]{14,17}[0-9Xx]")) id = dec;
                JsonObject row = S.find("credit", "sfzh", id), R = new JsonObject();
                boolean zf = m[0].startsWith("getZf");
                R.add("code", row == null ? (zf ? new JsonPrimitive("1") : new JsonPrimitive(1)) : (zf ? new JsonPrimitive("0") : new JsonPrimitive(0)));
                R.addProperty("message", row == null ? "暂无信用数据" : "查询成功");
                for (String k : m[1].isEmpty() ? new String[0] : m[1].split(","))
                    R.add(k, row != null && row.has(k) ? row.get(k) : new JsonPrimitive(k.equals("sfzh") ? id : k.endsWith("fs") ? "0" : ""));
                for (String k : m[2].isEmpty() ? new String[0] : m[2].split(","))
                    R.add(k, row != null && row.has(k) ? row.get(k) : new JsonArray());
                return R;
            });

        // --- bus, bike, POI and wc/parking services (raw answers)
        c.put("/SmartTraffic/QueryOriginBusLine", r -> {
            JsonArray list = new JsonArray();
            String q = r.p("lineName").toLowerCase();
            for (JsonObject l : S.t("busLines"))
                if (!q.isEmpty() && (s(l, "Name").toLowerCase().contains(q) || s(l, "ShortName").toLowerCase().contains(q))) list.add(line(l));
            return json(obj("LineList", list, "FuzzyLineList", new JsonArray()));
        });
        c.put("/SmartTraffic/QueryOriginBusLineByID", r -> {
            JsonObject l = S.find("busLines", "Id", r.p("lineID"));
            if (l == null) return json(obj("Line", JsonNull.INSTANCE, "UpList", new JsonArray(), "DownList", new JsonArray()));
            boolean down = r.p("direct").equals("1");
            JsonElement up = l.has("UpList") ? l.get("UpList") : new JsonArray(), dn = l.has("DownList") ? l.get("DownList") : new JsonArray();
            return json(obj("Line", line(l), "UpList", down ? dn : up, "DownList", down ? up : dn));
        });
        c.put("/SmartTraffic/QueryOriginNearByBikeStation", r -> {
            double lon = dbl(r.p("longtitude")), lat = dbl(r.p("lantitude"));
            int dist = num(r.p("distance"), 1000), count = num(r.p("count"), 50);
            List<JsonObject> rs = new ArrayList<>();
            for (JsonObject b : S.t("bikeStations")) {
                JsonObject o = strip(b);
                double d = meters(lat, lon, dbl(s(b, "Latitude")), dbl(s(b, "Longitude")));
                o.addProperty("Distance", (int) Math.round(d));
                if (d <= dist) rs.add(o);
            }
            rs.sort(Comparator.comparingInt(o -> o.get("Distance").getAsInt()));
            String inner = G.toJson(obj("StationList", arr(rs.subList(0, Math.min(rs.size(), Math.max(count, 0))))));
            return new Raw(200, "application/json;charset=UTF-8", G.toJson(inner).getBytes(StandardCharsets.UTF_8));
        });
        c.put("/ZJDituWebService/Service.asmx/QueryPOI", r -> {
            List<JsonObject> rs = new ArrayList<>();
            for (JsonObject p : S.t("pois")) if (r.p("type").isEmpty() || s(p, "type").equals(r.p("type"))) rs.add(p);
            int step = Math.max(1, num(r.p("pageStep"), 30)), from = Math.max(0, num(r.p("pageIndex"), 1) - 1) * step;
            return json(obj("total", rs.size(), "records", arr(rs.subList(Math.min(from, rs.size()), Math.min(rs.size(), from + step)))));
        });
        c.put("/index/getxmltojson.htm", r -> {
            String[] bb = r.p("BBOX").split(",");
            List<JsonObject> rs = new ArrayList<>();
            for (JsonObject p : S.t("wcPoints")) {
                double x = dbl(s(p, "x")), y = dbl(s(p, "y"));
                if ((r.p("type").isEmpty() || s(p, "type").equals(r.p("type"))) && (bb.length < 4
                    || x >= dbl(bb[0]) && y >= dbl(bb[1]) && x <= dbl(bb[2]) && y <= dbl(bb[3]))) rs.add(p);
            }
            return json(obj("list", arr(rs)));
        });

        // --- NongFu campaign
        c.put("/nfsq/getShareNum.htm", r -> {
            String code = r.p("shareCode"), uc = r.p("userCode");
            if (code.isEmpty() || uc.isEmpty()) return env(-1, "参数错误", null);
            JsonObject row = S.find("nfsqShareCodes", "shareCode", code);
            boolean used = false;
            for (JsonObject u : S.t("nfsqShareUses")) used |= s(u, "shareCode").equals(code) && s(u, "userCode").equals(uc);
            if (row == null || s(row, "userCode").equals(uc) || used) return env(2, "分享码错误", null);
            S.t("nfsqShareUses").add(obj("shareCode", code, "userCode", uc, "time", now()));
            return env(1, "验证成功", obj("shareCode", code));
        });
        c.put("/nfsq/getCenterId.htm", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject a : S.t("activities")) if (yes(a, "nongfu")) data.add(obj("activityId", s(a, "activityId")));
            return obj("data", data);
        });
        H share = r -> {
            String uc = r.p("userCode"), dec = unb64(uc);
            if (S.userBy("userCode", uc) == null && dec != null && S.userBy("userCode", dec) != null) uc = dec;
            JsonObject u = S.userBy("userCode", uc);
            if (u == null) return html("农夫山泉", "用户不存在");
            JsonObject row = S.find("nfsqShareCodes", "userCode", uc);
            if (row == null) S.t("nfsqShareCodes").add(row = obj("userCode", uc, "shareCode", String.format("%06d", RND.nextInt(1000000))));
            int n = 0;
            for (JsonObject x : S.t("nfsqShareUses")) if (s(x, "shareCode").equals(s(row, "shareCode"))) n++;
            return html("农夫山泉", s(u, "name") + " 的分享码：<b>" + s(row, "shareCode") + "</b><p>已被使用 " + n + " 次</p>");
        };
        c.put("/login/toPage.htm", r -> {
            JsonObject u = S.userBy("account", r.p("pCode"));
            if (u == null) u = S.userBy("code", r.p("pCode"));
            for (JsonObject pg : S.t("pages"))
                if (s(pg, "path").equals(r.path) && s(pg, "toView").equals(r.p("toView"))) return html(s(pg, "title"), s(pg, "content"));
            return u == null ? html("登录失败", "用户不存在") : html("服务 " + r.p("toView"), s(u, "name") + " 已登录");
        });
        c.put("/nfsq/nfsqSaveShareMsg.htm", share);
        c.put("/nfsq/nfsqShowActivityShare.htm", share);
    }

    // --- small helpers
    static JsonObject login(StubServer S, Req r, JsonObject u) {
        if (r.sid != null) S.sessions.remove(r.sid);
        Sess ss = new Sess();
        ss.account = s(u, "account");
        ss.time = now();
        String sid = token(16);
        S.sessions.put(sid, ss);
        r.setCookie = "SID=" + sid + "; Path=/";
        return obj("userCode", s(u, "userCode"), "code", s(u, "code"), "name", s(u, "name"), "certno", s(u, "account"),
            "phone", s(u, "phone"), "faceLogin", yes(u, "faceLogin"));
    }
    static boolean sameImage(JsonObject u, String img) {
        String face = s(u, "face").replace(' ', '+').replaceAll("\\s", "");
        return !face.isEmpty() && face.equals(img.replace(' ', '+').replaceAll("\\s", ""));
    }
    static JsonObject newest(StubServer S) {
        JsonObject best = null;
        for (JsonObject v : S.t("versions")) if (best == null || num(s(v, "verCode"), 0) > num(s(best, "verCode"), 0)) best = v;
        return best;
    }
    static JsonArray menus(JsonObject u) {
        if (!u.has("menus") || !u.get("menus").isJsonArray()) u.add("menus", new JsonArray());
        return u.getAsJsonArray("menus");
    }
    static JsonObject menu(JsonObject m, JsonArray sel) {
        JsonObject o = strip(m);
        o.addProperty("del_flag", sel.contains(new JsonPrimitive(s(m, "tm_menu_id"))) ? "0" : "1");
        if (!o.has("new_flag")) o.addProperty("new_flag", "0");
        return o;
    }
    static JsonObject bind(StubServer S, Req r, String key, String value) {
        for (JsonObject o : S.mine("family", r))
            if (!value.isEmpty() && s(o, key).equalsIgnoreCase(value)) return o;
        return null;
    }
    static void flag(JsonObject o, int f, String msg) {
        o.addProperty("dealFlag", f);
        o.addProperty("resultMsg", msg);
        o.remove("_seen");
    }
    static JsonObject change(StubServer S, Req r, String from, int to, String msg) {
        need(r);
        JsonObject o = bind(S, r, "useIdcard", r.p("useIdcard"));
        if (o == null) throw new Fail(1, "未找到绑定记录");
        if (!s(o, "dealFlag").matches("[" + from + "]")) throw new Fail(1, "当前状态不能进行此操作");
        flag(o, to, msg);
        return new JsonObject();
    }
    static JsonObject job(StubServer S, Req r) {
        for (JsonObject e : S.mine("employment", r)) if (!yes(e, "stopped")) return e;
        return null;
    }
    static JsonObject line(JsonObject l) {
        JsonObject o = strip(l);
        o.remove("UpList");
        o.remove("DownList");
        return o;
    }
    static double dbl(String v) {
        try { return Double.parseDouble(v.trim()); } catch (Exception e) { return Double.NaN; }
    }
    static double meters(double la1, double lo1, double la2, double lo2) {
        double r = Math.PI / 180, a = Math.pow(Math.sin((la2 - la1) * r / 2), 2)
            + Math.cos(la1 * r) * Math.cos(la2 * r) * Math.pow(Math.sin((lo2 - lo1) * r / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
