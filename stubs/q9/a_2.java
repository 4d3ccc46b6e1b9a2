// Stand-in for Firebase internals (not served by the Maven registry): Crashlytics AnalyticsDeferredProxy under the SDK's obfuscated name q9.a_2 (a logger, b receiver, c pending breadcrumbs). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package q9;

import java.util.ArrayList;

public class a_2 {
    public s9.c_2 a;
    public y2.a_2 b;
    public final ArrayList<t9.a_2> c = new ArrayList<>();
}
