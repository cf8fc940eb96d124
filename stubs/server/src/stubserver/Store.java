package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The server's state, in memory, seeded from data.json; the answers are built from it by Routes.
 * Every read and change happens under the server's one lock.
 */
final class Store {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final SecureRandom RANDOM = new SecureRandom();

    static final class Student {
        String id, phone, password, nickName, avatar, age, school, grade, areaId, areaName;
        String im, imToken, invitationCode, invitedBy;
        BigDecimal balance;
        final Set<String> followTeachers = new LinkedHashSet<>();
        final Set<String> followStudents = new LinkedHashSet<>();
        final Set<String> collects = new LinkedHashSet<>();
        final Set<String> signDays = new TreeSet<>();
        final Set<String> readMessages = new HashSet<>();
        final Map<String, String> remind = new LinkedHashMap<>();
    }

    static final class Teacher {
        String id, code, name, avatar, sex, birthTime, areaName, introduce, subjectId, grade;
    }

    static final class Lecture {
        String id, courseId, sn, remarks, roomid, pullUrl, videoUrl;
        LocalDate date;
        String startHm, endHm;
        JsonArray gzData;
    }

    static final class ClassCourse {
        String id, name, subjectId, grade, teacherId, className, groupId, notice, startHm, endHm;
        BigDecimal price;
        int limitNum;
        final List<String> images = new ArrayList<>();
        final List<Lecture> lectures = new ArrayList<>();
        final Set<String> members = new LinkedHashSet<>();
    }

    static final class Slot {
        String id, courseId, startHm, endHm, roomid, pullUrl, bookedBy;
        LocalDate date;
    }

    static final class OneCourse {
        String id, teacherId, name, subjectId, grade, notice;
        BigDecimal price, payPrice;
        final List<String> images = new ArrayList<>();
        /** by date and start time */
        final TreeMap<String, Slot> slots = new TreeMap<>();
    }

    static final class Order {
        String sn, studentId, kind, targetId, payType, discountId, paymentId, payRequest;
        BigDecimal price, discount = BigDecimal.ZERO, amount;
        boolean paid;
        LocalDateTime time;
    }

    static final class Payment {
        String paymentId, studentId, bizType, type, payType, orderSn;
        BigDecimal price, discount = BigDecimal.ZERO;
        LocalDateTime time;
    }

    static final class Recharge {
        String sn, studentId, payType, payRequest;
        BigDecimal price;
        LocalDateTime time;
    }

    static final class Coupon {
        String id, studentId, discounType;
        BigDecimal subtract, satisfy;
        LocalDate pastTime;
        boolean used;
    }

    static final class Message {
        String id, studentId, title, content;
        LocalDateTime time;
    }

    static final class Comment {
        String studentId, courseKey, teacherId, level, content;
        LocalDateTime time;
        final List<String> reply = new ArrayList<>();
    }

    static final class Question {
        String id, item;
        int type;
        final List<String> option = new ArrayList<>();
        final List<String> rightAnswers = new ArrayList<>();
        final List<String> images = new ArrayList<>();
    }

    static final class Task {
        String id, name, courseId, teacherId, subjectId, grade;
        final List<Question> questions = new ArrayList<>();
    }

    static final class Answer {
        final List<String> content = new ArrayList<>();
        final List<String> images = new ArrayList<>();
        int isRight;
        /** the teacher's remark and marked-up pictures */
        String checkReply = "";
        final List<String> teacherPics = new ArrayList<>();
    }

    static final class Assignment {
        String id, taskId, studentId;
        int status;
        LocalDateTime time;
        final Map<String, Answer> answers = new LinkedHashMap<>();
    }

    static final class Mistake {
        String id, studentId, assignmentId, questionId;
        LocalDateTime time;
    }

    static final class Feedback {
        String studentId, content, mobile;
        LocalDateTime time;
    }

    static final class PhoneCode {
        String code;
        long madeAt;
    }

    final JsonObject data;
    /** the server's own address, ending with "/" */
    final String base;
    final LocalDate today = LocalDate.now();

    final Map<String, String> subjects = new LinkedHashMap<>();
    final Map<String, String> grades = new LinkedHashMap<>();
    final Map<String, Teacher> teachers = new LinkedHashMap<>();
    final Map<String, Student> students = new LinkedHashMap<>();
    final Map<String, ClassCourse> classCourses = new LinkedHashMap<>();
    final Map<String, Lecture> lectures = new HashMap<>();
    final Map<String, OneCourse> oneCourses = new LinkedHashMap<>();
    final Map<String, Slot> slots = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Payment> payments = new ArrayList<>();
    final List<Recharge> recharges = new ArrayList<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Task> tasks = new LinkedHashMap<>();
    final Map<String, Assignment> assignments = new LinkedHashMap<>();
    final List<Mistake> mistakes = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, PhoneCode> phoneCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    private long nextNumber = 1;
    private long nextMistake = 1;

    Store(JsonObject data, String base) {
        this.data = data;
        this.base = base;
        seed();
    }

    // ---------------------------------------------------------------- seeding

    private void seed() {
        for (JsonElement e : data.getAsJsonArray("subjects")) {
            subjects.put(s(e, "id"), s(e, "name"));
        }
        for (JsonElement e : data.getAsJsonArray("grades")) {
            grades.put(s(e, "id"), s(e, "name"));
        }
        for (Map.Entry<String, JsonElement> f : data.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), java.util.Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        for (JsonElement e : data.getAsJsonArray("teachers")) {
            Teacher t = new Teacher();
            t.id = s(e, "id");
            t.code = s(e, "code");
            t.name = s(e, "name");
            t.avatar = url(s(e, "avatar"));
            t.sex = s(e, "sex");
            t.birthTime = s(e, "birthTime");
            t.areaName = s(e, "areaName");
            t.introduce = s(e, "introduce");
            t.subjectId = s(e, "subjectId");
            t.grade = s(e, "grade");
            teachers.put(t.id, t);
        }
        JsonObject remind = data.getAsJsonObject("remindDefaults");
        for (JsonElement e : data.getAsJsonArray("students")) {
            Student st = new Student();
            st.id = s(e, "id");
            st.phone = s(e, "phone");
            st.password = s(e, "password");
            st.nickName = s(e, "nickName");
            st.avatar = url(s(e, "avatar"));
            st.age = s(e, "age");
            st.school = s(e, "school");
            st.grade = s(e, "grade");
            st.areaId = s(e, "areaId");
            st.areaName = s(e, "areaName");
            st.balance = money(s(e, "balance"));
            st.invitationCode = s(e, "invitationCode");
            st.invitedBy = s(e, "invitedBy");
            st.im = "student" + st.id;
            st.imToken = token(16);
            addAll(st.followTeachers, e, "followTeachers");
            addAll(st.followStudents, e, "followStudents");
            addAll(st.collects, e, "collects");
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("signDays")) {
                st.signDays.add(today.plusDays(d.getAsInt()).format(DATE));
            }
            for (Map.Entry<String, JsonElement> r : remind.entrySet()) {
                st.remind.put(r.getKey(), r.getValue().getAsString());
            }
            students.put(st.id, st);
        }
        for (JsonElement e : data.getAsJsonArray("classCourses")) {
            ClassCourse c = new ClassCourse();
            c.id = s(e, "id");
            c.name = s(e, "name");
            c.subjectId = s(e, "subjectId");
            c.grade = s(e, "grade");
            c.teacherId = s(e, "teacherId");
            c.price = money(s(e, "price"));
            c.limitNum = e.getAsJsonObject().get("limitNum").getAsInt();
            c.startHm = s(e, "startHm");
            c.endHm = s(e, "endHm");
            c.className = s(e, "className");
            c.groupId = s(e, "groupId");
            c.notice = s(e, "notice");
            addUrls(c.images, e, "images");
            int n = 1;
            for (JsonElement le : e.getAsJsonObject().getAsJsonArray("lectures")) {
                Lecture l = new Lecture();
                l.id = s(le, "id");
                l.courseId = c.id;
                l.sn = String.valueOf(n++);
                l.remarks = s(le, "remarks");
                l.date = today.plusDays(le.getAsJsonObject().get("day").getAsInt());
                l.startHm = le.getAsJsonObject().has("startHm") ? s(le, "startHm") : c.startHm;
                l.endHm = le.getAsJsonObject().has("endHm") ? s(le, "endHm") : c.endHm;
                l.roomid = "8" + l.id;
                l.pullUrl = live(l.roomid);
                l.videoUrl = url(s(le, "videoUrl"));
                l.gzData = le.getAsJsonObject().has("gzData") ? le.getAsJsonObject().getAsJsonArray("gzData") : new JsonArray();
                c.lectures.add(l);
                lectures.put(l.id, l);
            }
            classCourses.put(c.id, c);
        }
        for (JsonElement e : data.getAsJsonArray("oneCourses")) {
            JsonObject o = e.getAsJsonObject();
            OneCourse c = new OneCourse();
            c.id = s(e, "id");
            c.teacherId = s(e, "teacherId");
            c.name = s(e, "name");
            c.subjectId = s(e, "subjectId");
            c.grade = s(e, "grade");
            c.price = money(s(e, "price"));
            c.payPrice = money(s(e, "payPrice"));
            c.notice = s(e, "notice");
            addUrls(c.images, e, "images");
            Set<Integer> weekdays = new HashSet<>();
            for (JsonElement w : o.getAsJsonArray("weekdays")) {
                weekdays.add(w.getAsInt());
            }
            for (int d = o.get("fromDay").getAsInt(); d <= o.get("toDay").getAsInt(); d++) {
                LocalDate date = today.plusDays(d);
                if (!weekdays.contains(date.getDayOfWeek().getValue())) {
                    continue;
                }
                for (JsonElement t : o.getAsJsonArray("slotTimes")) {
                    slot(c, date, t.getAsString());
                }
            }
            oneCourses.put(c.id, c);
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Student st = students.get(s(e, "student"));
            Order order;
            LocalDateTime time = today.plusDays(o.get("day").getAsInt()).atTime(10, 0);
            if (o.has("course")) {
                order = newOrder(st, "0", s(e, "course"), classCourses.get(s(e, "course")).price, time);
            } else {
                OneCourse c = oneCourses.get(s(e, "oneCourse"));
                Slot slot = slot(c, today.plusDays(o.get("slotDay").getAsInt()), s(e, "slotTime"));
                order = newOrder(st, "1", slot.id, c.price, time);
            }
            completeOrder(order, s(e, "payType"), null, order.price, time, false);
        }
        for (JsonElement e : data.getAsJsonArray("payments")) {
            addPayment(s(e, "student"), s(e, "bizType"), s(e, "type"), money(s(e, "price")), s(e, "payType"), null,
                    today.plusDays(e.getAsJsonObject().get("day").getAsInt()).atTime(9, 30));
        }
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            Coupon c = new Coupon();
            c.id = s(e, "id");
            c.studentId = s(e, "student");
            c.subtract = money(s(e, "subtract"));
            c.satisfy = money(s(e, "satisfy"));
            c.discounType = s(e, "discounType");
            c.pastTime = today.plusDays(e.getAsJsonObject().get("pastDay").getAsInt());
            c.used = e.getAsJsonObject().has("used") && e.getAsJsonObject().get("used").getAsBoolean();
            coupons.put(c.id, c);
        }
        for (JsonElement e : data.getAsJsonArray("comments")) {
            Comment c = new Comment();
            c.studentId = s(e, "student");
            c.courseKey = s(e, "course");
            c.teacherId = teacherOf(c.courseKey);
            c.level = s(e, "level");
            c.content = s(e, "content");
            c.time = today.plusDays(e.getAsJsonObject().get("day").getAsInt()).atTime(21, 0);
            for (JsonElement r : e.getAsJsonObject().getAsJsonArray("reply")) {
                c.reply.add(r.getAsString());
            }
            comments.add(c);
        }
        for (JsonElement e : data.getAsJsonArray("messages")) {
            addMessage(s(e, "student"), s(e, "title"), s(e, "content"),
                    today.plusDays(e.getAsJsonObject().get("day").getAsInt()).atTime(8, 0));
        }
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            Task t = new Task();
            t.id = s(e, "id");
            t.name = s(e, "name");
            t.courseId = s(e, "courseId");
            t.teacherId = s(e, "teacherId");
            t.subjectId = s(e, "subjectId");
            t.grade = s(e, "grade");
            for (JsonElement qe : e.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject qo = qe.getAsJsonObject();
                Question q = new Question();
                q.id = s(qe, "id");
                q.type = qo.get("questionType").getAsInt();
                // a picture in the question text is served here like the other files
                q.item = s(qe, "item").replace("src=\"/", "src=\"" + base);
                if (qo.has("option")) {
                    addAll(q.option, qe, "option");
                }
                addAll(q.rightAnswers, qe, "rightAnswers");
                addUrls(q.images, qe, "images");
                t.questions.add(q);
            }
            tasks.put(t.id, t);
        }
        for (JsonElement e : data.getAsJsonArray("assignments")) {
            JsonObject o = e.getAsJsonObject();
            Assignment a = new Assignment();
            a.id = s(e, "id");
            a.taskId = s(e, "task");
            a.studentId = s(e, "student");
            a.time = today.plusDays(o.get("day").getAsInt()).atTime(17, 0);
            assignments.put(a.id, a);
            if (!o.has("answers")) {
                continue;
            }
            for (Map.Entry<String, JsonElement> an : o.getAsJsonObject("answers").entrySet()) {
                JsonObject ao = an.getValue().getAsJsonObject();
                Answer answer = new Answer();
                addAll(answer.content, ao, "content");
                addUrls(answer.images, ao, "images");
                addUrls(answer.teacherPics, ao, "teacherPics");
                answer.checkReply = s(ao, "checkReply");
                if (ao.has("isRight")) {
                    answer.isRight = ao.get("isRight").getAsInt();
                }
                a.answers.put(an.getKey(), answer);
            }
            grade(a, a.time.plusDays(1));
            a.status = o.get("status").getAsInt();
        }
    }

    private Slot slot(OneCourse c, LocalDate date, String time) {
        String[] hm = time.split("-");
        String k = date.format(DATE) + " " + hm[0];
        Slot slot = c.slots.get(k);
        if (slot == null) {
            slot = new Slot();
            slot.id = c.id + date.format(DateTimeFormatter.BASIC_ISO_DATE) + hm[0].replace(":", "");
            slot.courseId = c.id;
            slot.date = date;
            slot.startHm = hm[0];
            slot.endHm = hm[1];
            slot.roomid = "9" + slot.id;
            slot.pullUrl = live(slot.roomid);
            c.slots.put(k, slot);
            slots.put(slot.id, slot);
        }
        return slot;
    }

    // ---------------------------------------------------------------- shared changes

    Student student(String sessionId) {
        String id = sessionId == null ? null : sessions.get(sessionId);
        return id == null ? null : students.get(id);
    }

    Student byPhone(String phone) {
        for (Student st : students.values()) {
            if (st.phone.equals(phone)) {
                return st;
            }
        }
        return null;
    }

    Student byIm(String im) {
        for (Student st : students.values()) {
            if (st.im.equals(im)) {
                return st;
            }
        }
        return null;
    }

    String nextId(Map<String, ?> map) {
        long max = 0;
        for (String k : map.keySet()) {
            max = Math.max(max, Long.parseLong(k));
        }
        return String.valueOf(max + 1);
    }

    Order newOrder(Student st, String kind, String targetId, BigDecimal price, LocalDateTime time) {
        Order o = new Order();
        o.sn = time.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", nextNumber++);
        o.studentId = st.id;
        o.kind = kind;
        o.targetId = targetId;
        o.price = price;
        o.amount = price;
        o.time = time;
        orders.put(o.sn, o);
        return o;
    }

    /** The order is paid: the money record, the coupon, and the course or slot that it buys. */
    void completeOrder(Order o, String payType, Coupon coupon, BigDecimal amount, LocalDateTime time, boolean notify) {
        o.paid = true;
        o.payType = payType;
        o.amount = amount;
        if (coupon != null) {
            coupon.used = true;
            o.discountId = coupon.id;
            o.discount = o.price.subtract(amount);
        }
        Payment p = addPayment(o.studentId, "3", "2", amount, payType, o.sn, time);
        p.discount = o.discount;
        o.paymentId = p.paymentId;
        if (o.kind.equals("0")) {
            ClassCourse c = classCourses.get(o.targetId);
            c.members.add(o.studentId);
            if (notify) {
                addMessage(o.studentId, "购买成功", "您已成功购买课程“" + c.name + "”，已加入班级“" + c.className + "”。", time);
            }
        } else {
            Slot slot = slots.get(o.targetId);
            slot.bookedBy = o.studentId;
            OneCourse c = oneCourses.get(slot.courseId);
            if (notify) {
                addMessage(o.studentId, "预约成功", "您已成功预约“" + c.name + "”，上课时间 " + slot.date.format(DATE) + " "
                        + slot.startHm + "-" + slot.endHm + "。", time);
            }
        }
    }

    Payment addPayment(String studentId, String bizType, String type, BigDecimal price, String payType, String orderSn,
            LocalDateTime time) {
        Payment p = new Payment();
        p.paymentId = String.valueOf(payments.size() + 1);
        p.studentId = studentId;
        p.bizType = bizType;
        p.type = type;
        p.price = price;
        p.payType = payType;
        p.orderSn = orderSn;
        p.time = time;
        payments.add(p);
        return p;
    }

    Message addMessage(String studentId, String title, String content, LocalDateTime time) {
        Message m = new Message();
        m.id = String.valueOf(messages.size() + 1);
        m.studentId = studentId == null || studentId.isEmpty() ? null : studentId;
        m.title = title;
        m.content = content;
        m.time = time;
        messages.add(m);
        return m;
    }

    /**
     * Marks the choice and fill-in answers against the right ones and puts the wrong ones in the
     * student's wrong-answer book; the task is graded when it holds no text question.
     */
    void grade(Assignment a, LocalDateTime time) {
        Task t = tasks.get(a.taskId);
        boolean onlyAuto = true;
        for (Question q : t.questions) {
            Answer answer = a.answers.get(q.id);
            if (q.type == 3) {
                onlyAuto = false;
                continue;
            }
            if (answer == null) {
                continue;
            }
            answer.isRight = right(q, answer.content) ? 1 : 0;
            if (answer.isRight == 0) {
                addMistake(a, q.id, time);
            }
        }
        a.status = onlyAuto ? 2 : 1;
    }

    private static boolean right(Question q, List<String> content) {
        if (q.type == 1) {
            return new TreeSet<>(trimmed(content)).equals(new TreeSet<>(trimmed(q.rightAnswers)));
        }
        List<String> given = trimmed(content);
        List<String> wanted = trimmed(q.rightAnswers);
        if (given.size() != wanted.size()) {
            return false;
        }
        for (int i = 0; i < wanted.size(); i++) {
            if (!given.get(i).equalsIgnoreCase(wanted.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static List<String> trimmed(List<String> list) {
        List<String> out = new ArrayList<>();
        for (String s : list) {
            out.add(s == null ? "" : s.trim());
        }
        return out;
    }

    Mistake addMistake(Assignment a, String questionId, LocalDateTime time) {
        for (Mistake m : mistakes) {
            if (m.studentId.equals(a.studentId) && m.assignmentId.equals(a.id) && m.questionId.equals(questionId)) {
                return m;
            }
        }
        Mistake m = new Mistake();
        m.id = String.valueOf(nextMistake++);
        m.studentId = a.studentId;
        m.assignmentId = a.id;
        m.questionId = questionId;
        m.time = time;
        mistakes.add(m);
        return m;
    }

    // ---------------------------------------------------------------- reading the state

    /** "0" not started, "1" on now, "2" over */
    static String status(LocalDate date, String startHm, String endHm, LocalDateTime now) {
        LocalDateTime start = date.atTime(LocalTime.parse(startHm, HM));
        LocalDateTime end = date.atTime(LocalTime.parse(endHm, HM));
        return now.isBefore(start) ? "0" : now.isAfter(end) ? "2" : "1";
    }

    static String status(Lecture l, LocalDateTime now) {
        return status(l.date, l.startHm, l.endHm, now);
    }

    static String status(ClassCourse c, LocalDateTime now) {
        Lecture first = c.lectures.get(0);
        Lecture last = c.lectures.get(c.lectures.size() - 1);
        if (status(first, now).equals("0")) {
            return "0";
        }
        return status(last, now).equals("2") ? "2" : "1";
    }

    static String status(Slot s, LocalDateTime now) {
        return status(s.date, s.startHm, s.endHm, now);
    }

    boolean bought(Student st, ClassCourse c) {
        return st != null && c.members.contains(st.id);
    }

    boolean bookedAny(Student st, OneCourse c) {
        for (Slot s : c.slots.values()) {
            if (st != null && st.id.equals(s.bookedBy)) {
                return true;
            }
        }
        return false;
    }

    String teacherOf(String courseKey) {
        if (classCourses.containsKey(courseKey)) {
            return classCourses.get(courseKey).teacherId;
        }
        if (oneCourses.containsKey(courseKey)) {
            return oneCourses.get(courseKey).teacherId;
        }
        Slot s = slots.get(courseKey);
        return s == null ? null : oneCourses.get(s.courseId).teacherId;
    }

    Comment comment(Student st, String courseKey) {
        for (Comment c : comments) {
            if (c.studentId.equals(st.id) && c.courseKey.equals(courseKey)) {
                return c;
            }
        }
        return null;
    }

    /** "0" unused, "1" used, "2" expired */
    String state(Coupon c) {
        return c.used ? "1" : c.pastTime.isBefore(LocalDate.now()) ? "2" : "0";
    }

    boolean usable(Coupon c, Student st, BigDecimal price) {
        return c.studentId.equals(st.id) && state(c).equals("0") && price.compareTo(c.satisfy) >= 0;
    }

    boolean anyCoupon(Student st, BigDecimal price) {
        for (Coupon c : coupons.values()) {
            if (usable(c, st, price)) {
                return true;
            }
        }
        return false;
    }

    int unread(Student st) {
        int n = 0;
        for (Message m : messages) {
            if ((m.studentId == null || m.studentId.equals(st.id)) && !st.readMessages.contains(m.id)) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- helpers

    /** A path of this server ("/files/a.png") made absolute; other values as they are. */
    String url(String value) {
        return value.startsWith("/") ? base + value.substring(1) : value;
    }

    String live(String roomid) {
        return "rtmp://" + base.replaceFirst("^http://", "").replaceFirst(":.*$", "") + "/live/" + roomid;
    }

    static BigDecimal money(String value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String week(LocalDate date) {
        return "周" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1);
    }

    private static String s(JsonElement e, String name) {
        JsonElement v = e.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private void addUrls(List<String> to, JsonElement e, String name) {
        JsonArray a = e.getAsJsonObject().getAsJsonArray(name);
        if (a != null) {
            for (JsonElement x : a) {
                to.add(url(x.getAsString()));
            }
        }
    }

    private static void addAll(java.util.Collection<String> to, JsonElement e, String name) {
        JsonArray a = e.getAsJsonObject().getAsJsonArray(name);
        if (a != null) {
            for (JsonElement x : a) {
                to.add(x.getAsString());
            }
        }
    }
}
