// Stand-in for Firebase internals (not served by the Maven registry): Crashlytics BreadcrumbHandler under the SDK's obfuscated name t9.a_2. An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package t9;

public class a_2 {
}
