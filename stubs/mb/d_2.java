// Stand-in for Firebase internals (not served by the Maven registry): Remote Config ConfigContainer under the SDK's obfuscated name mb.d_2 (d: A/B experiments). An inert shell: only an SDK branch of a merged callback class names it, and no app path reaches that branch.
package mb;

import org.json.JSONArray;

public class d_2 {
    public JSONArray d = new JSONArray();
}
