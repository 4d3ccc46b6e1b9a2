// Stand-in for Firebase internals (not served by the Maven registry): CrashlyticsAnalyticsListener under the SDK's obfuscated name q9.b_2 (a logger, b receiver). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package q9;

public class b_2 {
    public s9.c_2 a;
    public y2.a_2 b;
}
