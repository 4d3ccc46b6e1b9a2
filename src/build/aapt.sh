#!/usr/bin/env bash
# Compiles the app's resources together with the resources of every exploded AAR using
# Debian's aapt (v1, Android 10) against the API 29 framework-res.apk. Produces
#   - R.java for the app package and for each library package whose code uses its R class
#     (an AAR's classes.jar has no R classes; aapt writes the same merged ids into each),
#   - a resources apk (binary AndroidManifest.xml + resources.arsc + res/) for Robolectric.
# Usage: aapt.sh AAR_DIR AAR_CLASSES_DIR MANIFEST APP_RES_DIR GEN_DIR OUT_APK [FRAMEWORK_RES_APK]
#   AAR_DIR holds one exploded directory per AAR, AAR_CLASSES_DIR the AARs' extracted classes
#   (both made by the antrun execution in pom.xml).
set -euo pipefail
aar_dir=$1 classes=$2 manifest=$3 app_res=$4 gen=$5 out_apk=$6
framework=${7:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

# Packages whose R class some library class refers to (e.g. androidx/appcompat/R$styleable).
referenced=$(grep -rhoa '[a-z][a-zA-Z0-9_/]*/R\$[a-z]*' "$classes" --include='*.class' \
               --exclude='R.class' --exclude='R$*.class' | sed 's#/R\$.*##' | tr / . | sort -u || true)

res_args=()
packages=()
for dir in "$aar_dir"/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] || continue
  # AARs are built with aapt2; rewrite the few constructs aapt (v1) rejects (idempotent):
  #   <id name="x"/>                      -> <item type="id" name="x"/>
  #   <attr format="f" name="android:x"/> -> <attr name="android:x"/>  (framework attr in a styleable)
  #   <dimen name="x">30%</dimen>         -> <item name="x" type="dimen" format="fraction">30%</item>
  #   "@id/x" outside values/             -> "@+id/x"  (aapt v1 rejects references to ids it has not seen yet)
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  # Variants for API levels above the framework-res we compile against (29) may use framework
  # resources it lacks (e.g. @android:color/system_neutral1_* in material's values-v31): drop
  # them; at run time the lower-API variants are used instead.
  for variant in "$dir"/res/*-v[0-9]*; do
    if [ -d "$variant" ] && [ "${variant##*-v}" -gt 29 ]; then rm -rf "$variant"; fi
  done
  res_args+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if grep -qxF "$package" <<<"$referenced"; then packages+=("$package"); fi
done

rm -rf "$gen" && mkdir -p "$gen" "$(dirname "$out_apk")"
extra=$(IFS=:; echo "${packages[*]}")

# The app's res comes first: on a name clash the first -S wins; --auto-add-overlay lets the
# library dirs add resources the app does not define.
aapt package -f -m --auto-add-overlay -0 arsc \
  -M "$manifest" \
  -I "$framework" \
  -S "$app_res" "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$out_apk"
