package b.c.a.a;

/** R8's StringBuilder outline helper */
public final class a {
    public static String h(String a, String b) { return a + b; }
    public static StringBuilder q(String s) { return new StringBuilder(s); }
    public static String j(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }
}
