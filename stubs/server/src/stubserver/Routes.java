package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.Store.Answer;
import stubserver.Store.Assignment;
import stubserver.Store.ClassCourse;
import stubserver.Store.Comment;
import stubserver.Store.Coupon;
import stubserver.Store.Lecture;
import stubserver.Store.Message;
import stubserver.Store.Mistake;
import stubserver.Store.OneCourse;
import stubserver.Store.Order;
import stubserver.Store.Payment;
import stubserver.Store.Question;
import stubserver.Store.Slot;
import stubserver.Store.Student;
import stubserver.Store.Task;
import stubserver.Store.Teacher;

/**
 * The endpoints, one per path of the app's Retrofit interfaces, each reading and changing the
 * Store. An answer is wrapped in {"code":"1","message","object"}, a Fail becomes
 * {"code","message"}, and a Bare answer is the whole body (the four payment calls).
 */
final class Routes {

    interface Route {
        Object answer(Req r);
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this("0", message);
        }
    }

    static final class Bare {
        final Object body;

        Bare(Object body) {
            this.body = body;
        }
    }

    static final class Req {
        final Map<String, String> form;
        final String sessionId;
        final Store store;

        Req(Map<String, String> form, String sessionId, Store store) {
            this.form = form;
            this.sessionId = sessionId;
            this.store = store;
        }

        /** The student named by the sessionId header; code 10001 when there is none. */
        Student student() {
            Student st = store.student(sessionId);
            if (st == null) {
                throw new Fail("10001", "登录已失效，请重新登录");
            }
            return st;
        }

        Student studentOrNull() {
            return store.student(sessionId);
        }

        String p(String name) {
            return form.get(name);
        }

        String need(String name, String message) {
            String v = form.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(message);
            }
            return v.trim();
        }
    }

    private final Store s;

    Routes(Store store) {
        this.s = store;
    }

    void register(Map<String, Route> m) {
        // AuthApi
        m.put("teacher/authCode.json", this::authCode);
        m.put("auths/student/login.json", this::login);
        m.put("auths/student/register.json", this::register);
        m.put("auths/student/resrtPassword.json", this::resetPassword);
        // CourseApi
        m.put("studentCourse//teacherView.json", this::teacherView);
        m.put("studentCourse/teacherEvaluate.json", this::teacherEvaluate);
        m.put("studentCourse/teacherCourse.json", this::teacherCourse);
        m.put("studentCourse/searchTeacher.json", this::searchTeacher);
        m.put("studentCommon/concernFind.json", this::concernFind);
        m.put("studentController/addFriends.json", this::addFriends);
        m.put("studentCommon/appAd.json", this::appAd);
        m.put("studentCommon/SignIn.json", this::sign);
        m.put("studentCommon/signInCount.json", this::signInCount);
        m.put("studentCourse/CourseView.json", this::courseView);
        m.put("studentCourse/teacherOneononeCourse.json", this::teacherOneononeCourse);
        m.put("studentCourse/payCourseCheck.json", this::payCourseCheck);
        m.put("studentCourse/isPayRecord.json", this::isPayRecord);
        m.put("studentCourse/payClassCourse.json", this::payClassCourse);
        m.put("message/articleList.json", this::articleList);
        m.put("message/articleViwe.json", this::articleView);
        m.put("studentCourse/courseList.json", this::courseList);
        m.put("payment/coursePay.json", this::coursePay);
        m.put("task/student/delMistakesTaskList.json", this::delMistake);
        // MineApi
        m.put("studentController/paymentDetails.json", this::paymentDetails);
        m.put("studentController/myCollect.json", this::myCollect);
        m.put("studentCommon/subjectList.json", this::subjectIds);
        m.put("studentController/balanceDetails.json", this::balanceDetails);
        m.put("studentController/myClass.json", this::myClass);
        m.put("message/messageCenterList.json", this::messageCenterList);
        m.put("message/MessageViwe.json", this::messageView);
        m.put("studentController/myConcern.json", this::myConcern);
        m.put("studentController/viewInfo.json", this::viewInfo);
        m.put("studentController/classMember.json", this::classMember);
        m.put("studentController/classMemberView.json", this::classMemberView);
        m.put("studentController/updateStuInfo.json", this::updateStuInfo);
        m.put("mine/whetherFocus.json", this::whetherFocus);
        m.put("appSetting/student/share.json", this::share);
        m.put("appSetting/student/helpCentre.json", this::helpCentre);
        m.put("appSetting/student/helpCentreView.json", this::helpCentreView);
        m.put("common/version.json", this::version);
        m.put("appSetting/student/saveFeedback.json", this::feedback);
        m.put("appSetting/student/viewCourseRemind.json", this::viewCourseRemind);
        m.put("appSetting/student/updateCourseRemind.json", this::updateCourseRemind);
        m.put("payment/balancePay.json", this::balancePay);
        m.put("teacher/getToken.json", this::getToken);
        m.put("studentController/couponAcquire.json", this::couponAcquire);
        // MyCourseApi
        m.put("studentCourse/MyClassCourseView.json", this::myClassCourseView);
        m.put("studentCourse/MyOneOnOneCourseView.json", this::myOneOnOneCourseView);
        m.put("studentCourse/courseCommentView.json", this::courseCommentView);
        m.put("studentCourse/courseComment.json", this::courseComment);
        m.put("studentCourse/myCourseList.json", this::myCourseList);
        // OneToOneApi
        m.put("studentController/collect.json", this::collect);
        m.put("studentCourse/one-on-oneList.json", this::oneOnOneList);
        m.put("studentCourse/courseRecordView.json", this::courseRecordView);
        m.put("studentCourse/oneOnOneCourseView.json", this::oneOnOneCourseView);
        m.put("studentCourse/payOneononeCourse.json", this::payOneononeCourse);
        // TaskApi
        m.put("teacher/subjectList.json", this::subjectNames);
        m.put("task/student/myTaskList.json", this::myTaskList);
        m.put("task/student/taskView.json", this::taskView);
        m.put("task/student/submitTask.json", this::submitTask);
        m.put("task/student/mistakesTaskList.json", this::mistakesTaskList);
        m.put("task/student/mistakesTaskView.json", this::mistakesTaskView);
        m.put("course/courseContent.json", this::courseContent);
        m.put("task/student/addMistakesTaskList.json", this::addMistake);
    }

    // ================================================================ AuthApi

    private Object authCode(Req r) {
        String phone = phone(r);
        Store.PhoneCode code = new Store.PhoneCode();
        code.code = String.format("%06d", Store.RANDOM.nextInt(1000000));
        code.madeAt = System.currentTimeMillis();
        s.phoneCodes.put(phone, code);
        System.out.println("[SMS] phone code for " + phone + ": " + code.code);
        return null;
    }

    private Object login(Req r) {
        String account = r.need("account", "请输入手机号");
        String password = r.p("password");
        if (password == null || password.isEmpty()) {
            throw new Fail("请输入密码");
        }
        Student st = s.byPhone(account);
        if (st == null || !st.password.equals(password)) {
            throw new Fail("账号或密码错误");
        }
        String sessionId = Store.token(16);
        s.sessions.put(sessionId, st.id);
        return obj("sessionId", sessionId, "id", st.id, "im", st.im, "imToken", st.imToken,
                "nickName", st.nickName, "avatar", st.avatar);
    }

    private Object register(Req r) {
        String phone = phone(r);
        String code = r.need("phoneCode", "请输入验证码");
        String password = password(r);
        if (s.byPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        String inviteCode = r.p("inviteCode") == null ? "" : r.p("inviteCode").trim();
        Student inviter = null;
        if (!inviteCode.isEmpty()) {
            for (Student other : s.students.values()) {
                if (other.invitationCode.equalsIgnoreCase(inviteCode)) {
                    inviter = other;
                }
            }
            if (inviter == null) {
                throw new Fail("邀请码不存在");
            }
        }
        useCode(phone, code);
        Student st = new Student();
        st.id = s.nextId(s.students);
        st.phone = phone;
        st.password = password;
        st.nickName = "学员" + phone.substring(phone.length() - 4);
        st.avatar = "";
        st.age = "";
        st.school = "";
        st.grade = "0";
        st.areaId = "";
        st.areaName = "";
        st.balance = BigDecimal.ZERO.setScale(2);
        st.im = "student" + st.id;
        st.imToken = Store.token(16);
        st.invitationCode = String.format("TTX%03d", Integer.parseInt(st.id));
        JsonObject remind = s.data.getAsJsonObject("remindDefaults");
        for (Map.Entry<String, JsonElement> e : remind.entrySet()) {
            st.remind.put(e.getKey(), e.getValue().getAsString());
        }
        if (inviter != null) {
            st.invitedBy = inviter.id;
            BigDecimal reward = Store.money(s.data.get("inviteReward").getAsString());
            inviter.balance = inviter.balance.add(reward);
            s.addPayment(inviter.id, "4", "1", reward, "3", null, LocalDateTime.now());
            s.addMessage(inviter.id, "邀请奖励", "您邀请的好友已注册，奖励 " + Store.money(reward) + " 元已存入余额。",
                    LocalDateTime.now());
        }
        s.students.put(st.id, st);
        return null;
    }

    private Object resetPassword(Req r) {
        String phone = phone(r);
        String password = password(r);
        String code = r.need("phoneCode", "请输入验证码");
        Student st = s.byPhone(phone);
        if (st == null) {
            throw new Fail("该手机号未注册");
        }
        useCode(phone, code);
        st.password = password;
        return null;
    }

    private static String phone(Req r) {
        String phone = r.p("phone") == null ? "" : r.p("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return phone;
    }

    private static String password(Req r) {
        String password = r.p("password") == null ? "" : r.p("password");
        if (password.length() < 6 || password.length() > 16) {
            throw new Fail("请输入6-16位密码");
        }
        if (!password.equals(r.p("password2"))) {
            throw new Fail("两次密码不一致");
        }
        return password;
    }

    /** A phone code is good for ten minutes and for one use. */
    private void useCode(String phone, String code) {
        Store.PhoneCode made = s.phoneCodes.get(phone);
        if (made == null || !made.code.equals(code)) {
            throw new Fail("验证码错误");
        }
        if (System.currentTimeMillis() - made.madeAt > 10 * 60 * 1000) {
            throw new Fail("验证码已过期");
        }
        s.phoneCodes.remove(phone);
    }

    // ================================================================ teachers

    private Teacher teacher(Req r) {
        Teacher t = s.teachers.get(r.need("teacherId", "老师不存在"));
        if (t == null) {
            throw new Fail("老师不存在");
        }
        return t;
    }

    private Object teacherView(Req r) {
        Teacher t = teacher(r);
        Student st = r.studentOrNull();
        return obj("id", t.id, "code", t.code, "name", t.name, "avatar", t.avatar,
                "status", st != null && st.followTeachers.contains(t.id) ? "0" : "1",
                "sex", t.sex, "birthTime", t.birthTime, "areaName", t.areaName, "introduce", t.introduce);
    }

    private Object teacherEvaluate(Req r) {
        Teacher t = teacher(r);
        List<Comment> list = new ArrayList<>();
        for (Comment c : s.comments) {
            if (t.id.equals(c.teacherId)) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((Comment c) -> c.time).reversed());
        List<Object> out = new ArrayList<>();
        for (Comment c : list) {
            out.add(obj("studentName", s.students.get(c.studentId).nickName, "content", c.content,
                    "createTime", c.time.format(Store.DATE_TIME), "level", c.level,
                    "replyStatus", c.reply.isEmpty() ? "0" : "1", "reply", c.reply.isEmpty() ? "" : c.reply.get(0)));
        }
        return obj("comment", out);
    }

    private Object teacherCourse(Req r) {
        Teacher t = teacher(r);
        List<Object> out = new ArrayList<>();
        for (ClassCourse c : s.classCourses.values()) {
            if (c.teacherId.equals(t.id)) {
                out.add(obj("id", c.id, "subjectName", subject(c.subjectId), "startTime", start(c), "endTime", end(c),
                        "name", c.name, "price", Store.money(c.price), "courseHour", hours(c), "grade", c.grade));
            }
        }
        return obj("course", out);
    }

    private Object searchTeacher(Req r) {
        String key = r.p("str") == null ? "" : r.p("str").trim();
        List<Object> out = new ArrayList<>();
        for (Teacher t : s.teachers.values()) {
            if (t.name.contains(key) || subject(t.subjectId).contains(key) || t.code.equalsIgnoreCase(key)) {
                out.add(obj("id", t.id, "teacherName", t.name, "teacherAvatar", t.avatar,
                        "subjectName", subject(t.subjectId), "grade", t.grade));
            }
        }
        return out;
    }

    private Object concernFind(Req r) {
        List<Object> out = new ArrayList<>();
        String list = r.p("userList") == null ? "" : r.p("userList");
        for (String im : list.split(",")) {
            im = im.trim();
            Student st = s.byIm(im);
            if (st != null) {
                out.add(obj("im", st.im, "nickName", st.nickName, "avatar", st.avatar));
            } else if (im.startsWith("teacher") && s.teachers.containsKey(im.substring("teacher".length()))) {
                Teacher t = s.teachers.get(im.substring("teacher".length()));
                out.add(obj("im", im, "nickName", t.name, "avatar", t.avatar));
            }
        }
        return out;
    }

    /** Follows the target, or stops following it when followed already. */
    private Object addFriends(Req r) {
        Student st = r.student();
        String targetId = r.need("targetId", "关注对象不存在");
        String type = r.p("type");
        if ("2".equals(type)) {
            if (!s.teachers.containsKey(targetId)) {
                throw new Fail("老师不存在");
            }
            toggle(st.followTeachers, targetId);
        } else if ("1".equals(type)) {
            if (!s.students.containsKey(targetId)) {
                throw new Fail("用户不存在");
            }
            if (targetId.equals(st.id)) {
                throw new Fail("不能关注自己");
            }
            toggle(st.followStudents, targetId);
        } else {
            throw new Fail("关注类型不正确");
        }
        return null;
    }

    private static void toggle(java.util.Set<String> set, String id) {
        if (!set.remove(id)) {
            set.add(id);
        }
    }

    // ================================================================ home

    private Object appAd(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            out.add(obj("image", s.url(b.get("image").getAsString()), "title", b.get("title").getAsString(),
                    "advertisingType", b.get("advertisingType").getAsString(), "url", s.url(b.get("url").getAsString()),
                    "content", html(b.get("content").getAsString())));
        }
        return out;
    }

    private Object sign(Req r) {
        r.student().signDays.add(LocalDate.now().format(Store.DATE));
        return null;
    }

    private Object signInCount(Req r) {
        Student st = r.student();
        return obj("signInCount", String.valueOf(st.signDays.size()), "content", html(s.data.get("signContent").getAsString()));
    }

    private Object articleList(Req r) {
        String type = r.p("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("articles")) {
            if (type == null || type.isEmpty() || type.equals(e.getAsJsonObject().get("type").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingInt((JsonObject a) -> a.get("day").getAsInt()).reversed());
        List<Object> out = new ArrayList<>();
        for (JsonObject a : page(list, r)) {
            out.add(obj("id", a.get("id").getAsString(), "title", a.get("title").getAsString(), "publishDate", publishDate(a)));
        }
        return out;
    }

    private Object articleView(Req r) {
        JsonObject a = article(r.need("articleId", "文章不存在"));
        if (a == null) {
            throw new Fail("文章不存在");
        }
        return obj("title", a.get("title").getAsString(), "publishDate", publishDate(a),
                "content", html(a.get("content").getAsString()));
    }

    private JsonObject article(String id) {
        for (JsonElement e : s.data.getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String publishDate(JsonObject a) {
        return s.today.plusDays(a.get("day").getAsInt()).format(Store.DATE);
    }

    /** The page view/article/{id}.jhtml, or null when there is no such article. */
    static String page(Store s, String id) {
        Routes routes = new Routes(s);
        JsonObject a = routes.article(id);
        if (a == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + a.get("title").getAsString() + "</title></head><body>"
                + "<h2>" + a.get("title").getAsString() + "</h2><p>" + routes.publishDate(a) + "</p>"
                + routes.html(a.get("content").getAsString()) + "</body></html>";
    }

    /** HTML whose paths on this server are made absolute, for the WebViews that load it as text. */
    private String html(String content) {
        return content.replace("=\"/", "=\"" + s.base);
    }

    // ================================================================ class courses

    private ClassCourse classCourse(String id) {
        ClassCourse c = id == null ? null : s.classCourses.get(id);
        if (c == null) {
            throw new Fail("课程不存在");
        }
        return c;
    }

    private Object courseList(Req r) {
        String grade = r.p("grade");
        String subjectId = r.p("subjectId");
        String courseTime = r.p("courseTime");
        List<ClassCourse> list = new ArrayList<>();
        for (ClassCourse c : s.classCourses.values()) {
            if (!empty(grade) && !grade.equals(c.grade) || !empty(subjectId) && !subjectId.equals(c.subjectId)) {
                continue;
            }
            if (!empty(courseTime) && (courseTime.compareTo(start(c)) < 0 || courseTime.compareTo(end(c)) > 0)) {
                continue;
            }
            list.add(c);
        }
        sortByPrice(list, r.p("sorts"), c -> c.price);
        List<Object> out = new ArrayList<>();
        for (ClassCourse c : page(list, r)) {
            Teacher t = s.teachers.get(c.teacherId);
            out.add(obj("id", c.id, "teacherIm", "teacher" + t.id, "teacherName", t.name, "teacherAvatar", t.avatar,
                    "subjectName", subject(c.subjectId), "startTime", start(c), "endTime", end(c), "courseHour", hours(c),
                    "price", Store.money(c.price), "grade", c.grade, "name", c.name));
        }
        return out;
    }

    private Object courseView(Req r) {
        ClassCourse c = classCourse(r.p("courseId"));
        Student st = r.studentOrNull();
        boolean bought = s.bought(st, c);
        Teacher t = s.teachers.get(c.teacherId);
        LocalDateTime now = LocalDateTime.now();
        List<Object> contents = new ArrayList<>();
        for (Lecture l : c.lectures) {
            contents.add(obj("id", l.id, "status", Store.status(l, now), "isPayRecord", bought ? "2" : "1",
                    "roomid", bought ? l.roomid : "", "rtmpPullUrl", bought ? l.pullUrl : "",
                    "time", l.date.format(Store.DATE), "hour", l.startHm + "-" + l.endHm,
                    "courseHourSn", l.sn, "remarks", l.remarks, "teacherId", c.teacherId));
        }
        Map<String, Object> m = courseFields(c);
        m.putAll(obj("creatorAvatar", t.avatar, "creatorName", t.name, "creator", t.id,
                "isPayRecord", bought ? "3" : "1", "status", Store.status(c, now),
                "collectionStatus", st != null && st.collects.contains(c.id) ? "0" : "1", "contents", contents));
        return m;
    }

    /** The fields CourseView, MyClassCourseView and payClassCourse share. */
    private Map<String, Object> courseFields(ClassCourse c) {
        Lecture first = c.lectures.get(0);
        return obj("name", c.name, "subjectName", subject(c.subjectId), "grade", c.grade, "startTime", start(c),
                "endTime", end(c), "week", Store.week(first.date), "startTimeHms", c.startHm, "endTimeHms", c.endHm,
                "enrollNum", String.valueOf(c.members.size()), "limitNum", String.valueOf(c.limitNum),
                "courseHour", hours(c), "price", Store.money(c.price), "notice", c.notice, "images", paths(c.images));
    }

    private void checkBuyable(Student st, ClassCourse c) {
        if (s.bought(st, c)) {
            throw new Fail("您已购买过该课程");
        }
        if (Store.status(c, LocalDateTime.now()).equals("2")) {
            throw new Fail("课程已结束");
        }
        if (c.members.size() >= c.limitNum) {
            throw new Fail("报名人数已满");
        }
    }

    private Object payCourseCheck(Req r) {
        checkBuyable(r.student(), classCourse(r.p("courseId")));
        return null;
    }

    private Object isPayRecord(Req r) {
        Student st = r.student();
        String id = r.p("courseId") == null ? "" : r.p("courseId");
        boolean paid;
        if (s.classCourses.containsKey(id)) {
            paid = s.bought(st, s.classCourses.get(id));
        } else if (s.oneCourses.containsKey(id)) {
            paid = s.bookedAny(st, s.oneCourses.get(id));
        } else {
            paid = s.slots.containsKey(id) && st.id.equals(s.slots.get(id).bookedBy);
        }
        return paid ? "2" : "1";
    }

    /** Makes the student's order for the course, or gives back the unpaid one made before. */
    private Object payClassCourse(Req r) {
        Student st = r.student();
        ClassCourse c = classCourse(r.p("courseId"));
        checkBuyable(st, c);
        Order o = unpaidOrder(st, "0", c.id);
        if (o == null) {
            o = s.newOrder(st, "0", c.id, c.price, LocalDateTime.now());
        }
        Teacher t = s.teachers.get(c.teacherId);
        Map<String, Object> m = courseFields(c);
        m.putAll(obj("sn", o.sn, "courseName", c.name, "teacherAvatar", t.avatar, "teacherName", t.name,
                "isDiscount", s.anyCoupon(st, o.price) ? "1" : "0"));
        return m;
    }

    private Order unpaidOrder(Student st, String kind, String targetId) {
        for (Order o : s.orders.values()) {
            if (!o.paid && o.studentId.equals(st.id) && o.kind.equals(kind) && o.targetId.equals(targetId)) {
                return o;
            }
        }
        return null;
    }

    // ================================================================ paying

    /**
     * Pays an order. Balance (3): the balance goes down and the order is paid, or "余额不足".
     * WeChat (1) and Alipay (2): an order of 0 after the coupon is paid at once (payCode
     * "10011"); otherwise the payment request for the payment app is made and the order stays
     * unpaid, answered as the bare body {"code","message","object": string}.
     */
    private Object coursePay(Req r) {
        Student st = r.student();
        String payType = r.p("payType");
        if (!"1".equals(payType) && !"2".equals(payType) && !"3".equals(payType)) {
            throw new Fail("支付方式不正确");
        }
        Order o = s.orders.get(r.p("orderSn") == null ? "" : r.p("orderSn"));
        if (o == null || !o.studentId.equals(st.id)) {
            throw new Fail("订单不存在");
        }
        if (o.paid) {
            throw new Fail("订单已支付");
        }
        String name;
        if (o.kind.equals("0")) {
            ClassCourse c = s.classCourses.get(o.targetId);
            checkBuyable(st, c);
            name = c.name;
        } else {
            Slot slot = s.slots.get(o.targetId);
            checkBookable(st, slot);
            name = s.oneCourses.get(slot.courseId).name;
        }
        Coupon coupon = null;
        String discountId = r.p("discountId");
        if (!empty(discountId) && !discountId.equals("0")) {
            coupon = s.coupons.get(discountId);
            if (coupon == null || !s.usable(coupon, st, o.price)) {
                throw new Fail("优惠券不可用");
            }
        }
        BigDecimal amount = coupon == null ? o.price : o.price.subtract(coupon.subtract).max(BigDecimal.ZERO);
        LocalDateTime now = LocalDateTime.now();
        if (payType.equals("3")) {
            if (st.balance.compareTo(amount) < 0) {
                throw new Fail("余额不足");
            }
            st.balance = st.balance.subtract(amount);
            s.completeOrder(o, payType, coupon, amount, now, true);
            return null;
        }
        if (amount.signum() == 0) {
            s.completeOrder(o, payType, coupon, amount, now, true);
            return obj("payCode", "10011");
        }
        o.discountId = coupon == null ? null : coupon.id;
        o.payType = payType;
        o.amount = amount;
        o.payRequest = payType.equals("2") ? alipay(o.sn, amount, name) : wechat(o.sn);
        return new Bare(StubServer.envelope("1", "操作成功", o.payRequest));
    }

    /** Money into the balance through WeChat (1) or Alipay (2): the request is made, the money comes only when paid. */
    private Object balancePay(Req r) {
        Student st = r.student();
        String payType = r.p("payType");
        BigDecimal price;
        try {
            price = Store.money(r.p("price").trim());
        } catch (RuntimeException e) {
            price = BigDecimal.ZERO;
        }
        if (price.signum() <= 0) {
            return new Bare(StubServer.envelope("0", "充值金额不正确", null));
        }
        if (!"1".equals(payType) && !"2".equals(payType)) {
            return new Bare(StubServer.envelope("0", "支付方式不正确", null));
        }
        Store.Recharge charge = new Store.Recharge();
        charge.sn = "R" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", s.recharges.size() + 1);
        charge.studentId = st.id;
        charge.payType = payType;
        charge.price = price;
        charge.time = LocalDateTime.now();
        charge.payRequest = payType.equals("2") ? alipay(charge.sn, price, "余额充值") : wechat(charge.sn);
        s.recharges.add(charge);
        return new Bare(StubServer.envelope("1", "操作成功", charge.payRequest));
    }

    /** The order string the Alipay SDK takes: sorted parameters, then the signature. */
    private String alipay(String sn, BigDecimal amount, String subject) {
        JsonObject pay = s.data.getAsJsonObject("pay");
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", pay.get("alipayAppId").getAsString());
        p.put("method", "alipay.trade.app.pay");
        p.put("charset", "utf-8");
        // The stub signs this order string with MD5 over the plain parameters plus a shared key,
        // unlike Alipay's open platform, which signs app-pay orders with RSA or RSA2 keys.
        p.put("sign_type", "MD5");
        p.put("timestamp", LocalDateTime.now().format(Store.DATE_TIME));
        p.put("version", "1.0");
        p.put("biz_content", StubServer.GSON.toJson(obj("out_trade_no", sn, "total_amount", Store.money(amount),
                "subject", subject, "product_code", "QUICK_MSECURITY_PAY")));
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return encoded + "&sign=" + md5(plain + pay.get("signKey").getAsString());
    }

    /** The prepay parameters the WeChat SDK's PayReq takes, as a JSON string, signed the WeChat way. */
    private String wechat(String sn) {
        JsonObject pay = s.data.getAsJsonObject("pay");
        Map<String, String> p = new TreeMap<>();
        p.put("appid", pay.get("wechatAppId").getAsString());
        p.put("partnerid", pay.get("wechatPartnerId").getAsString());
        // The stub builds the prepay id locally from the order number and a random token, unlike
        // WeChat Pay, where the prepay id is issued by its unified-order API.
        p.put("prepayid", "wx" + sn + Store.token(4));
        p.put("package", "Sign=WXPay");
        p.put("noncestr", Store.token(16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        p.put("sign", md5(plain + "key=" + pay.get("signKey").getAsString()).toUpperCase());
        return StubServer.GSON.toJson(p);
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ================================================================ one-to-one

    private OneCourse oneCourse(String id) {
        OneCourse c = id == null ? null : s.oneCourses.get(id);
        if (c == null) {
            throw new Fail("课程不存在");
        }
        return c;
    }

    private Object oneOnOneList(Req r) {
        String grade = r.p("grade");
        String subjectId = r.p("subjectId");
        String courseTime = r.p("courseTime");
        List<OneCourse> list = new ArrayList<>();
        for (OneCourse c : s.oneCourses.values()) {
            if (!empty(grade) && !java.util.Arrays.asList(c.grade.split(",")).contains(grade)
                    || !empty(subjectId) && !subjectId.equals(c.subjectId)) {
                continue;
            }
            if (!empty(courseTime) && c.slots.subMap(courseTime + " ", courseTime + "~").isEmpty()) {
                continue;
            }
            list.add(c);
        }
        sortByPrice(list, r.p("sorts"), c -> c.price);
        List<Object> out = new ArrayList<>();
        for (OneCourse c : page(list, r)) {
            Teacher t = s.teachers.get(c.teacherId);
            out.add(obj("id", c.id, "teacherIm", "teacher" + t.id, "teacherName", t.name, "teacherAvatar", t.avatar,
                    "subjectName", subject(c.subjectId), "name", c.name, "price", Store.money(c.price), "grade", c.grade));
        }
        return out;
    }

    /** "1" bookable, "2" booked, "3" started or over */
    private static String slotState(Slot slot, LocalDateTime now) {
        if (!Store.status(slot, now).equals("0")) {
            return "3";
        }
        return slot.bookedBy != null ? "2" : "1";
    }

    /**
     * The days of one month that have slots: "2" past, "1" full, "0" with free slots (corseHour of
     * them). The teacher's page, which has no past state, gets the days from today on.
     */
    private List<Object> days(OneCourse c, String time, boolean withPast) {
        YearMonth month;
        try {
            month = YearMonth.parse(time.length() >= 7 ? time.substring(0, 7) : time);
        } catch (RuntimeException e) {
            month = YearMonth.now();
        }
        LocalDateTime now = LocalDateTime.now();
        Map<LocalDate, int[]> days = new TreeMap<>();
        for (Slot slot : c.slots.values()) {
            if (YearMonth.from(slot.date).equals(month) && (withPast || !slot.date.isBefore(LocalDate.now()))) {
                int[] n = days.computeIfAbsent(slot.date, d -> new int[2]);
                n[0]++;
                if (slotState(slot, now).equals("1")) {
                    n[1]++;
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<LocalDate, int[]> d : days.entrySet()) {
            String date = d.getKey().format(Store.DATE);
            String status = d.getKey().isBefore(LocalDate.now()) ? "2" : d.getValue()[1] == 0 ? "1" : "0";
            out.add(obj("time", date, "createTime", d.getKey().atStartOfDay().format(Store.DATE_TIME), "week", Store.week(d.getKey()), "status", status,
                    "corseHour", String.valueOf(d.getValue()[1])));
        }
        return out;
    }

    private Object teacherOneononeCourse(Req r) {
        Teacher t = teacher(r);
        OneCourse c = null;
        for (OneCourse one : s.oneCourses.values()) {
            if (one.teacherId.equals(t.id)) {
                c = one;
                break;
            }
        }
        if (c == null) {
            throw new Fail("该老师暂无一对一课程");
        }
        return obj("courseHourRecord", days(c, r.p("time") == null ? "" : r.p("time"), false),
                "courseOneonone", obj("id", c.id, "subjectName", subject(c.subjectId), "name", c.name,
                        "payPrice", Store.money(c.payPrice), "price", Store.money(c.price)),
                "grade", c.grade, "notice", c.notice, "noticeImage", paths(c.images));
    }

    private Object oneOnOneCourseView(Req r) {
        OneCourse c = oneCourse(r.p("courseId"));
        Student st = r.studentOrNull();
        Teacher t = s.teachers.get(c.teacherId);
        return obj("courseHourRecord", days(c, r.p("time") == null ? "" : r.p("time"), true),
                "subjectName", subject(c.subjectId), "name", c.name, "teacherAvatar", t.avatar, "teacherName", t.name,
                "grade", c.grade, "price", Store.money(c.price), "notice", c.notice,
                "collectionStatus", st != null && st.collects.contains(c.id) ? "0" : "1",
                "teacherId", t.id, "images", paths(c.images));
    }

    private Object courseRecordView(Req r) {
        OneCourse c = oneCourse(r.p("courseId"));
        String day = r.p("time") == null ? "" : r.p("time").trim();
        LocalDateTime now = LocalDateTime.now();
        List<Object> out = new ArrayList<>();
        for (Slot slot : c.slots.subMap(day + " ", day + "~").values()) {
            out.add(obj("id", slot.id, "time", slot.startHm + "-" + slot.endHm, "courseStatus", "0",
                    "status", slotState(slot, now)));
        }
        return out;
    }

    private void checkBookable(Student st, Slot slot) {
        if (slot == null) {
            throw new Fail("课时不存在");
        }
        if (st.id.equals(slot.bookedBy)) {
            throw new Fail("您已预约该时段");
        }
        String state = slotState(slot, LocalDateTime.now());
        if (state.equals("3")) {
            throw new Fail("该时段已过期");
        }
        if (state.equals("2")) {
            throw new Fail("该时段已被预约");
        }
    }

    /** Makes the student's order for one slot, or gives back the unpaid one made before. */
    private Object payOneononeCourse(Req r) {
        Student st = r.student();
        Slot slot = s.slots.get(r.p("bookRecordId") == null ? "" : r.p("bookRecordId"));
        checkBookable(st, slot);
        OneCourse c = s.oneCourses.get(slot.courseId);
        Order o = unpaidOrder(st, "1", slot.id);
        if (o == null) {
            o = s.newOrder(st, "1", slot.id, c.price, LocalDateTime.now());
        }
        return obj("sn", o.sn, "price", Store.money(o.price), "subjectName", subject(c.subjectId), "courseName", c.name,
                "teacherName", s.teachers.get(c.teacherId).name, "week", Store.week(slot.date), "grade", c.grade,
                "time", slot.date.format(Store.DATE), "isDiscount", s.anyCoupon(st, o.price) ? "1" : "0");
    }

    /** Collects a class or one-to-one course, or drops it when collected already. */
    private Object collect(Req r) {
        Student st = r.student();
        String id = r.need("courseId", "课程不存在");
        if (!s.classCourses.containsKey(id) && !s.oneCourses.containsKey(id)) {
            throw new Fail("课程不存在");
        }
        toggle(st.collects, id);
        return null;
    }

    // ================================================================ my courses

    private Object myCourseList(Req r) {
        Student st = r.student();
        String wanted = r.p("courseStatus");
        List<Order> paid = new ArrayList<>();
        for (Order o : s.orders.values()) {
            if (o.paid && o.studentId.equals(st.id)) {
                paid.add(o);
            }
        }
        paid.sort(Comparator.comparing((Order o) -> o.time).reversed());
        LocalDateTime now = LocalDateTime.now();
        List<Object> out = new ArrayList<>();
        for (Order o : paid) {
            Map<String, Object> m;
            if (o.kind.equals("0")) {
                ClassCourse c = s.classCourses.get(o.targetId);
                Teacher t = s.teachers.get(c.teacherId);
                m = obj("type", "0", "id", c.id, "teacherIm", "teacher" + t.id, "teacherName", t.name,
                        "teacherAvatar", t.avatar, "subjectName", subject(c.subjectId), "startTime", start(c),
                        "endTime", end(c), "courseHour", hours(c), "name", c.name, "price", Store.money(c.price),
                        "grade", c.grade, "status", Store.status(c, now));
            } else {
                Slot slot = s.slots.get(o.targetId);
                OneCourse c = s.oneCourses.get(slot.courseId);
                Teacher t = s.teachers.get(c.teacherId);
                m = obj("type", "1", "id", slot.id, "teacherIm", "teacher" + t.id, "teacherName", t.name,
                        "teacherAvatar", t.avatar, "subjectName", subject(c.subjectId),
                        "startTime", slot.date.format(Store.DATE) + " " + slot.startHm, "endTime", slot.endHm,
                        "courseHour", "1", "name", c.name, "price", Store.money(c.price), "grade", c.grade,
                        "status", Store.status(slot, now));
            }
            if (empty(wanted) || wanted.equals(m.get("status"))) {
                out.add(m);
            }
        }
        return page(out, r);
    }

    private Object myClassCourseView(Req r) {
        Student st = r.student();
        ClassCourse c = classCourse(r.p("courseId"));
        if (!s.bought(st, c)) {
            throw new Fail("您还未购买该课程");
        }
        Teacher t = s.teachers.get(c.teacherId);
        LocalDateTime now = LocalDateTime.now();
        List<Object> contents = new ArrayList<>();
        for (Lecture l : c.lectures) {
            contents.add(obj("id", l.id, "status", Store.status(l, now), "isPayRecord", "2", "roomid", l.roomid,
                    "rtmpPullUrl", l.pullUrl, "time", l.date.format(Store.DATE), "hour", l.startHm + "-" + l.endHm,
                    "courseHourSn", l.sn, "remarks", l.remarks, "courseId", c.id));
        }
        Map<String, Object> m = courseFields(c);
        m.putAll(obj("teacherAvatar", t.avatar, "teacherName", t.name, "teacherId", t.id, "className", c.className,
                "groupId", c.groupId, "contents", contents, "status", Store.status(c, now),
                "isEvaluate", s.comment(st, c.id) != null ? "0" : "1"));
        return m;
    }

    private Slot mySlot(Student st, String id) {
        Slot slot = id == null ? null : s.slots.get(id);
        if (slot == null || !st.id.equals(slot.bookedBy)) {
            throw new Fail("您还未预约该课程");
        }
        return slot;
    }

    private Object myOneOnOneCourseView(Req r) {
        Student st = r.student();
        Slot slot = mySlot(st, r.p("courseId"));
        OneCourse c = s.oneCourses.get(slot.courseId);
        Teacher t = s.teachers.get(c.teacherId);
        return obj("id", c.id, "name", c.name, "subjectName", subject(c.subjectId), "teacherAvatar", t.avatar,
                "teacherName", t.name, "price", Store.money(c.price), "notice", c.notice, "grade", c.grade,
                "teacherId", t.id, "isEvaluate", s.comment(st, slot.id) != null ? "0" : "1", "images", paths(c.images),
                "record", obj("dateline", slot.date.format(Store.DATE), "time", slot.startHm + "-" + slot.endHm,
                        "courseStatus", Store.status(slot, LocalDateTime.now()), "roomid", slot.roomid,
                        "rtmpPullUrl", slot.pullUrl));
    }

    private Object courseCommentView(Req r) {
        Student st = r.student();
        Comment c = s.comment(st, r.p("courseId") == null ? "" : r.p("courseId"));
        if (c == null) {
            throw new Fail("暂无评价");
        }
        return obj("level", Integer.parseInt(c.level), "content", c.content, "reply", c.reply);
    }

    /** One evaluation per student and course (a class course, or a booked slot for type "1"), once it is over. */
    private Object courseComment(Req r) {
        Student st = r.student();
        String courseId = r.p("courseId");
        String status;
        if ("1".equals(r.p("type"))) {
            status = Store.status(mySlot(st, courseId), LocalDateTime.now());
        } else {
            ClassCourse c = classCourse(courseId);
            if (!s.bought(st, c)) {
                throw new Fail("您还未购买该课程");
            }
            status = Store.status(c, LocalDateTime.now());
        }
        if (!status.equals("2")) {
            throw new Fail("课程结束后才能评价");
        }
        String level = r.p("level") == null ? "" : r.p("level");
        if (!level.matches("[1-5]")) {
            throw new Fail("请先评价星级，再提交");
        }
        String content = r.need("content", "评价内容不能为空");
        if (s.comment(st, courseId) != null) {
            throw new Fail("您已评价过该课程");
        }
        Comment c = new Comment();
        c.studentId = st.id;
        c.courseKey = courseId;
        c.teacherId = s.teacherOf(courseId);
        c.level = level;
        c.content = content;
        c.time = LocalDateTime.now();
        s.comments.add(c);
        return null;
    }

    // ================================================================ mine

    private Object viewInfo(Req r) {
        Student st = r.student();
        return obj("id", st.id, "nickName", st.nickName, "avatar", st.avatar, "age", st.age, "school", st.school,
                "grade", st.grade, "areaId", st.areaId, "areaName", st.areaName, "balance", Store.money(st.balance),
                "messageNum", String.valueOf(s.unread(st)));
    }

    /** Each field sent replaces the stored one; a field left out stays. */
    private Object updateStuInfo(Req r) {
        Student st = r.student();
        if (r.p("avatar") != null) {
            st.avatar = r.p("avatar");
        }
        if (r.p("nickName") != null) {
            st.nickName = r.p("nickName");
        }
        if (r.p("age") != null) {
            st.age = r.p("age");
        }
        if (r.p("school") != null) {
            st.school = r.p("school");
        }
        if (r.p("grade") != null) {
            st.grade = r.p("grade");
        }
        if (r.p("areaId") != null) {
            st.areaId = r.p("areaId");
        }
        if (r.p("areaName") != null) {
            st.areaName = r.p("areaName");
        }
        return null;
    }

    private Object paymentDetails(Req r) {
        Student st = r.student();
        Payment p = null;
        for (Payment x : s.payments) {
            if (x.studentId.equals(st.id) && x.paymentId.equals(r.p("paymentId"))) {
                p = x;
            }
        }
        if (p == null) {
            throw new Fail("记录不存在");
        }
        String teacherName = "", subjectName = "", grade = "", hour = "";
        String courseName = p.bizType.equals("1") ? "余额充值" : p.bizType.equals("4") ? "邀请奖励" : "";
        Order o = p.orderSn == null ? null : s.orders.get(p.orderSn);
        if (o != null && o.kind.equals("0")) {
            ClassCourse c = s.classCourses.get(o.targetId);
            teacherName = s.teachers.get(c.teacherId).name;
            subjectName = subject(c.subjectId);
            courseName = c.name;
            grade = c.grade;
            hour = hours(c);
        } else if (o != null) {
            OneCourse c = s.oneCourses.get(s.slots.get(o.targetId).courseId);
            teacherName = s.teachers.get(c.teacherId).name;
            subjectName = subject(c.subjectId);
            courseName = c.name;
            grade = c.grade;
            hour = "1";
        }
        return obj("createTime", p.time.format(Store.DATE_TIME), "teacherName", teacherName, "subjectName", subjectName,
                "courseName", courseName, "hour", hour, "discountPrice", Store.money(p.discount),
                "price", Store.money(p.price), "payType", p.payType, "grade", grade);
    }

    private Object balanceDetails(Req r) {
        Student st = r.student();
        List<Payment> list = new ArrayList<>();
        for (Payment p : s.payments) {
            if (p.studentId.equals(st.id)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing((Payment p) -> p.time).reversed());
        List<Object> out = new ArrayList<>();
        for (Payment p : list) {
            out.add(obj("paymentId", p.paymentId, "createTime", p.time.format(Store.DATE_TIME), "biz_type", p.bizType,
                    "type", p.type, "price", Store.money(p.price)));
        }
        return out;
    }

    private Object myCollect(Req r) {
        Student st = r.student();
        List<String> ids = new ArrayList<>(st.collects);
        Collections.reverse(ids);
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            if (s.classCourses.containsKey(id)) {
                ClassCourse c = s.classCourses.get(id);
                Teacher t = s.teachers.get(c.teacherId);
                out.add(obj("type", "0", "id", c.id, "subjectName", subject(c.subjectId), "name", c.name,
                        "creatorAvatar", t.avatar, "creatorName", t.name, "price", Store.money(c.price),
                        "startTime", start(c), "endTime", end(c), "courseHour", hours(c), "grade", c.grade));
            } else {
                OneCourse c = s.oneCourses.get(id);
                Teacher t = s.teachers.get(c.teacherId);
                out.add(obj("type", "1", "id", c.id, "subjectName", subject(c.subjectId), "name", c.name,
                        "creatorAvatar", t.avatar, "creatorName", t.name, "price", Store.money(c.price),
                        "startTime", "", "endTime", "", "courseHour", "1", "grade", c.grade));
            }
        }
        return out;
    }

    private Object subjectIds(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String> e : s.subjects.entrySet()) {
            out.add(obj("id", e.getKey(), "name", e.getValue()));
        }
        return out;
    }

    private Object subjectNames(Req r) {
        return subjectIds(r);
    }

    private Object myClass(Req r) {
        Student st = r.student();
        List<Object> out = new ArrayList<>();
        for (ClassCourse c : s.classCourses.values()) {
            if (c.members.contains(st.id)) {
                Teacher t = s.teachers.get(c.teacherId);
                out.add(obj("id", c.id, "className", c.className, "classNum", String.valueOf(c.members.size()),
                        "groupId", c.groupId, "teacherName", t.name, "teacherAvatar", t.avatar));
            }
        }
        return out;
    }

    /** A class's id is its course's id. */
    private Object classMember(Req r) {
        Student st = r.student();
        ClassCourse c = classCourse(r.p("classId"));
        if (!c.members.contains(st.id)) {
            throw new Fail("您不是该班级成员");
        }
        Teacher t = s.teachers.get(c.teacherId);
        List<Object> members = new ArrayList<>();
        for (String id : c.members) {
            Student m = s.students.get(id);
            members.add(obj("im", m.im, "avatar", m.avatar, "nickName", m.nickName, "school", m.school));
        }
        return obj("subjectName", subject(c.subjectId), "courseHour", hours(c), "name", c.name, "teacherName", t.name,
                "teacherAvatar", t.avatar, "teacherId", t.id, "startTime", start(c), "endTime", end(c),
                "grade", c.grade, "students", members);
    }

    private Object classMemberView(Req r) {
        Student st = r.student();
        Student m = s.byIm(r.p("im") == null ? "" : r.p("im"));
        if (m == null) {
            throw new Fail("用户不存在");
        }
        return obj("id", m.id, "avatar", m.avatar, "age", m.age, "school", m.school, "nickname", m.nickName,
                "grade", m.grade, "fouseStatus", st.followStudents.contains(m.id) ? "1" : "0");
    }

    private Object myConcern(Req r) {
        Student st = r.student();
        List<Object> out = new ArrayList<>();
        for (String id : st.followTeachers) {
            Teacher t = s.teachers.get(id);
            out.add(obj("im", "teacher" + t.id, "nickName", t.name, "avatar", t.avatar, "userType", "2", "school", ""));
        }
        for (String id : st.followStudents) {
            Student m = s.students.get(id);
            out.add(obj("im", m.im, "nickName", m.nickName, "avatar", m.avatar, "userType", "1", "school", m.school));
        }
        return out;
    }

    /** Whether userImA follows userImB, as the bare {"code","message"}. */
    private Object whetherFocus(Req r) {
        Student a = s.byIm(r.p("userImA") == null ? "" : r.p("userImA"));
        String b = r.p("userImB") == null ? "" : r.p("userImB");
        boolean follows = false;
        if (a != null) {
            Student other = s.byIm(b);
            follows = other != null ? a.followStudents.contains(other.id)
                    : b.startsWith("teacher") && a.followTeachers.contains(b.substring("teacher".length()));
        }
        return new Bare(StubServer.envelope(follows ? "1" : "0", follows ? "已关注" : "未关注", null));
    }

    private Object messageCenterList(Req r) {
        Student st = r.student();
        List<Message> list = new ArrayList<>();
        for (Message m : s.messages) {
            if (m.studentId == null || m.studentId.equals(st.id)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((Message m) -> m.time).reversed());
        List<Object> out = new ArrayList<>();
        for (Message m : list) {
            out.add(obj("id", m.id, "messageId", m.id, "pushTime", m.time.format(Store.DATE_TIME), "title", m.title));
        }
        return out;
    }

    private Object messageView(Req r) {
        Student st = r.student();
        for (Message m : s.messages) {
            if (m.id.equals(r.p("messageId"))
                    && (m.studentId == null || m.studentId.equals(st.id))) {
                st.readMessages.add(m.id);
                return obj("pushTime", m.time.format(Store.DATE_TIME), "title", m.title, "content", m.content);
            }
        }
        throw new Fail("消息不存在");
    }

    private Object share(Req r) {
        Student st = r.student();
        int invited = 0;
        for (Student other : s.students.values()) {
            if (st.id.equals(other.invitedBy)) {
                invited++;
            }
        }
        return obj("invitationCode", st.invitationCode, "viewContent",
                html(String.format(s.data.get("inviteContent").getAsString(), s.data.get("inviteReward").getAsString(), invited)));
    }

    private Object helpCentre(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("helps")) {
            out.add(obj("id", e.getAsJsonObject().get("id").getAsString(), "title", e.getAsJsonObject().get("title").getAsString()));
        }
        return out;
    }

    private Object helpCentreView(Req r) {
        for (JsonElement e : s.data.getAsJsonArray("helps")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("id").getAsString().equals(r.p("id"))) {
                return obj("title", h.get("title").getAsString(), "content", html(h.get("content").getAsString()));
            }
        }
        throw new Fail("帮助内容不存在");
    }

    /** Success only when the data holds a newer version code than the one sent. */
    private Object version(Req r) {
        int sent;
        try {
            sent = Integer.parseInt(r.p("version").trim());
        } catch (RuntimeException e) {
            sent = 0;
        }
        JsonObject latest = s.data.getAsJsonObject("appVersion");
        if (latest.get("versionCode").getAsInt() > sent) {
            return null;
        }
        throw new Fail("已是最新版本");
    }

    private Object feedback(Req r) {
        Store.Feedback f = new Store.Feedback();
        f.content = r.need("content", "反馈内容不能为空");
        f.mobile = r.need("mobile", "联系方式不能为空");
        Student st = r.studentOrNull();
        f.studentId = st == null ? null : st.id;
        f.time = LocalDateTime.now();
        s.feedbacks.add(f);
        return null;
    }

    private Object viewCourseRemind(Req r) {
        return new LinkedHashMap<>(r.student().remind);
    }

    private Object updateCourseRemind(Req r) {
        Student st = r.student();
        for (String k : new ArrayList<>(st.remind.keySet())) {
            String v = r.p(k);
            if (v != null && !v.equals("0") && !v.equals("1")) {
                throw new Fail("提醒设置不正确");
            }
        }
        for (String k : new ArrayList<>(st.remind.keySet())) {
            if (r.p(k) != null) {
                st.remind.put(k, r.p(k));
            }
        }
        return null;
    }

    /** An upload token for the qiniu SDK, good for an hour, and the address the files are served under. */
    private Object getToken(Req r) {
        r.student();
        JsonObject upload = s.data.getAsJsonObject("upload");
        String token = StubServer.makeToken(upload.get("accessKey").getAsString(), upload.get("secretKey").getAsString(),
                upload.get("bucket").getAsString(), System.currentTimeMillis() / 1000 + 3600);
        return obj("token", token, "domain", s.base + "files/");
    }

    private Object couponAcquire(Req r) {
        Student st = r.student();
        String type = r.p("type") == null ? "0" : r.p("type");
        List<Object> out = new ArrayList<>();
        for (Coupon c : s.coupons.values()) {
            if (c.studentId.equals(st.id) && s.state(c).equals(type)) {
                out.add(obj("id", c.id, "subtract", c.subtract.stripTrailingZeros().toPlainString(),
                        "satisfy", c.satisfy.stripTrailingZeros().toPlainString(), "discounType", c.discounType,
                        "pastTime", c.pastTime.format(Store.DATE)));
            }
        }
        return out;
    }

    // ================================================================ tasks

    private Assignment assignment(Student st, String id) {
        Assignment a = id == null ? null : s.assignments.get(id);
        if (a == null || !a.studentId.equals(st.id)) {
            throw new Fail("作业不存在");
        }
        return a;
    }

    private Object myTaskList(Req r) {
        Student st = r.student();
        String subjectId = r.p("subjectId");
        List<Assignment> list = new ArrayList<>();
        for (Assignment a : s.assignments.values()) {
            if (a.studentId.equals(st.id) && (empty(subjectId) || subjectId.equals(s.tasks.get(a.taskId).subjectId))) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing((Assignment a) -> a.time).reversed());
        List<Object> out = new ArrayList<>();
        for (Assignment a : page(list, r)) {
            Task t = s.tasks.get(a.taskId);
            out.add(obj("id", a.id, "status", a.status, "subjectName", subject(t.subjectId),
                    "courseName", s.classCourses.get(t.courseId).name, "teacherName", s.teachers.get(t.teacherId).name,
                    "grade", t.grade, "createTime", a.time.format(Store.DATE_TIME), "name", t.name));
        }
        return out;
    }

    /** One question as TaskDetailDto, with the student's answer once there is one. */
    private Map<String, Object> question(Question q, Answer answer, String picsField) {
        List<Object> pics = new ArrayList<>();
        if (answer != null) {
            for (String p : answer.images) {
                pics.add(obj("picType", 1, "path", p));
            }
            for (String p : answer.teacherPics) {
                pics.add(obj("picType", 2, "path", p));
            }
        }
        return obj("id", q.id, "questionType", q.type, "item", q.item,
                "option", StubServer.GSON.toJson(q.option), "rightAnswers", StubServer.GSON.toJson(q.rightAnswers),
                "answer", answer == null ? null : StubServer.GSON.toJson(answer.content),
                "isRight", answer == null ? 0 : answer.isRight, "images", paths(q.images),
                "checkReply", answer == null ? "" : answer.checkReply, picsField, pics);
    }

    private Object taskView(Req r) {
        Student st = r.student();
        Assignment a = assignment(st, r.p("taskStudentId"));
        List<Object> out = new ArrayList<>();
        for (Question q : s.tasks.get(a.taskId).questions) {
            out.add(question(q, a.answers.get(q.id), "taskStudentAnswerPic"));
        }
        return out;
    }

    /**
     * Stores the answers ([{"id","questionType","content":[..],"image":[..]}]), marks the choice
     * and fill-in ones, and moves the task to 1 (waiting for the teacher) or 2 (graded).
     */
    private Object submitTask(Req r) {
        Student st = r.student();
        Assignment a = assignment(st, r.p("taskStudentId"));
        if (a.status != 0) {
            throw new Fail("作业已提交");
        }
        Task t = s.tasks.get(a.taskId);
        Map<String, Answer> answers = new LinkedHashMap<>();
        try {
            JsonArray list = new JsonParser().parse(r.p("answer")).getAsJsonArray();
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                Answer answer = new Answer();
                for (JsonElement c : o.getAsJsonArray("content")) {
                    answer.content.add(c.getAsString());
                }
                if (o.has("image") && o.get("image").isJsonArray()) {
                    for (JsonElement i : o.getAsJsonArray("image")) {
                        answer.images.add(i.getAsString());
                    }
                }
                answers.put(o.get("id").getAsString(), answer);
            }
        } catch (RuntimeException e) {
            throw new Fail("答案格式不正确");
        }
        for (Question q : t.questions) {
            Answer answer = answers.get(q.id);
            if (answer == null || answer.content.isEmpty() || answer.content.contains("")) {
                throw new Fail("还有题目未作答，请检查");
            }
        }
        for (Question q : t.questions) {
            a.answers.put(q.id, answers.get(q.id));
        }
        LocalDateTime now = LocalDateTime.now();
        s.grade(a, now);
        if (a.status == 2) {
            int right = 0;
            for (Answer answer : a.answers.values()) {
                right += answer.isRight;
            }
            s.addMessage(st.id, "作业已批改", "您的作业“" + t.name + "”已批改，答对 " + right + "/" + t.questions.size() + " 题。", now);
        }
        return null;
    }

    private Mistake mistake(Student st, String id) {
        for (Mistake m : s.mistakes) {
            if (m.id.equals(id) && m.studentId.equals(st.id)) {
                return m;
            }
        }
        throw new Fail("错题不存在");
    }

    private Question questionOf(Mistake m) {
        for (Question q : s.tasks.get(s.assignments.get(m.assignmentId).taskId).questions) {
            if (q.id.equals(m.questionId)) {
                return q;
            }
        }
        throw new Fail("题目不存在");
    }

    private Object mistakesTaskList(Req r) {
        Student st = r.student();
        String subjectId = r.p("subjectId");
        boolean all = empty(subjectId) || subjectId.equals("-1");
        List<Mistake> list = new ArrayList<>();
        for (Mistake m : s.mistakes) {
            Task t = s.tasks.get(s.assignments.get(m.assignmentId).taskId);
            if (m.studentId.equals(st.id) && (all || subjectId.equals(t.subjectId))) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((Mistake m) -> m.time).reversed());
        List<Object> out = new ArrayList<>();
        for (Mistake m : page(list, r)) {
            Task t = s.tasks.get(s.assignments.get(m.assignmentId).taskId);
            out.add(obj("id", m.id, "subjectName", subject(t.subjectId), "teacherName", s.teachers.get(t.teacherId).name,
                    "studentAnswerName", questionOf(m).item.replaceAll("<[^>]*>", "").trim(),
                    "createTime", m.time.format(Store.DATE_TIME)));
        }
        return out;
    }

    private Object mistakesTaskView(Req r) {
        Student st = r.student();
        Mistake m = mistake(st, r.p("mistakeTopicId"));
        Question q = questionOf(m);
        return question(q, s.assignments.get(m.assignmentId).answers.get(q.id), "studentAnswerPic");
    }

    private Object delMistake(Req r) {
        Student st = r.student();
        s.mistakes.remove(mistake(st, r.p("mistakeTopicId")));
        return null;
    }

    /** Puts an answered question (by its id, as taskView gives it) in the wrong-answer book. */
    private Object addMistake(Req r) {
        Student st = r.student();
        String questionId = r.p("studentAnswerId");
        for (Assignment a : s.assignments.values()) {
            if (a.studentId.equals(st.id) && a.answers.containsKey(questionId)) {
                s.addMistake(a, questionId, LocalDateTime.now());
                return null;
            }
        }
        throw new Fail("题目不存在");
    }

    /** The replay of a lecture the student bought: its video once it is over, and the whiteboard strokes. */
    private Object courseContent(Req r) {
        Student st = r.student();
        Lecture l = s.lectures.get(r.p("courseContentId") == null ? "" : r.p("courseContentId"));
        if (l == null) {
            throw new Fail("课时不存在");
        }
        if (!s.bought(st, s.classCourses.get(l.courseId))) {
            throw new Fail("请先购买课程");
        }
        boolean over = Store.status(l, LocalDateTime.now()).equals("2");
        return obj("videoUrl", over ? l.videoUrl : "", "gzData", over ? l.gzData : new JsonArray());
    }

    // ================================================================ helpers

    private String subject(String id) {
        String name = s.subjects.get(id);
        return name == null ? "" : name;
    }

    private static String start(ClassCourse c) {
        return c.lectures.get(0).date.format(Store.DATE);
    }

    private static String end(ClassCourse c) {
        return c.lectures.get(c.lectures.size() - 1).date.format(Store.DATE);
    }

    private static String hours(ClassCourse c) {
        return String.valueOf(c.lectures.size());
    }

    private static List<Object> paths(List<String> urls) {
        List<Object> out = new ArrayList<>();
        for (String u : urls) {
            out.add(obj("path", u));
        }
        return out;
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** "1" price up, "2" price down, otherwise as stored. */
    private static <T> void sortByPrice(List<T> list, String sorts, java.util.function.Function<T, BigDecimal> price) {
        if ("1".equals(sorts)) {
            list.sort(Comparator.comparing(price));
        } else if ("2".equals(sorts)) {
            list.sort(Comparator.comparing(price).reversed());
        }
    }

    /** pageNumber from 1 and pageSize (1 and 999 when left out); [] past the end. */
    private static <T> List<T> page(List<T> list, Req r) {
        int number = number(r.p("pageNumber"), 1);
        int size = number(r.p("pageSize"), 999);
        int from = (number - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int number(String v, int otherwise) {
        try {
            int n = Integer.parseInt(v.trim());
            return n > 0 ? n : otherwise;
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
