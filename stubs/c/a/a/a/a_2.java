package c.a.a.a;

/** The compiler's string helper under the name the app calls: a new StringBuilder holding the string. */
public class a_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
