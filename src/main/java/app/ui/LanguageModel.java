/*
 * Immutable value for one language choice: flag drawable id, display name and country code. equals
 * and hashCode both use all three fields, and toString prints them under the Languages_Model
 * label.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    public final int flag;
    public final String name;
    public final String countryCode;

    @Override
    public final String toString() {
        String string = this.name;
        int i10 = this.flag;
        String str = this.countryCode;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Languages_Model(name=");
        sb2.append(string);
        sb2.append(", flag=");
        sb2.append(i10);
        sb2.append(", country_code=");
        sb2.append(str);
        sb2.append(")");
        return sb2.toString();
    }

    public LanguageModel(int flag, String name, String countryCode) {
        this.name = name;
        this.flag = flag;
        this.countryCode = countryCode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LanguageModel)) {
            return false;
        }
        LanguageModel languageModel = (LanguageModel) object;
        if (!Intrinsics.areEqual(this.name, languageModel.name)) {
            return false;
        }
        if (this.flag != languageModel.flag) {
            return false;
        }
        return !Intrinsics.areEqual(this.countryCode, languageModel.countryCode) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Computes (name.hashCode() * 31 + flag) * 31 + countryCode.hashCode(), since
        // Integer.hashCode(flag) is flag. name and countryCode must be non-null here, while equals
        // compares nulls through areEqual.
        return this.countryCode.hashCode()
                + ((Integer.hashCode(this.flag) + (this.name.hashCode() * 31)) * 31);
    }
}
