#!/usr/bin/env bash
# Turns the project's AAR dependencies into something javac, kotlinc and Robolectric can use:
#  1. unzips every AAR (Maven resolves them but puts none on a class path) and copies its
#     classes.jar + libs/*.jar contents into target/classes (test-scope AARs: target/test-classes);
#  2. rewrites the AAPT2-only constructs in AAR resources that Debian's aapt (AAPT1) rejects;
#  3. builds target/framework-stub.apk (framework-stub.sh): the public framework resources of
#     API 30..35 that Debian's framework-res.apk (API 29) lacks, at their real ids;
#  4. runs aapt once over app res + all AAR res -> target/resources.ap_, app R.java, R.txt;
#  5. writes an R.java for every AAR package holding only that AAR's symbols (its R.txt) with the
#     final ids from the app's R.txt (AAR classes read these fields at run time);
#  6. writes com/android/tools/test_config.properties so Robolectric loads those resources.
# Usage: android-res.sh TARGET_DIR APP_PACKAGE MANIFEST RES_DIR MAIN_AARS_FILE ALL_AARS_FILE ANDROID_ALL_JAR [JETIFIER_DIR] [EXTRA_PACKAGES]
# (*_AARS_FILE: path lists written by maven-dependency-plugin:build-classpath, in pom order;
#  JETIFIER_DIR: jars of Jetifier + its class path, for AARs built against the support library;
#  EXTRA_PACKAGES: the app's other R packages, colon-separated, sharing the app's ids)
set -euo pipefail
T=$1 APP_PKG=$2 MANIFEST=$3 RES=$4 MAIN_LIST=$5 ALL_LIST=$6 ANDROID_ALL=$7 JET=${8:-} EXTRA=${9:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR=$T/aar GEN=$T/generated-sources/r
rm -rf "$AAR" "$GEN" && mkdir -p "$AAR" "$GEN" "$T/classes" "$T/test-classes"

IFS=: read -r -a main <<<"$(cat "$MAIN_LIST")"
IFS=: read -r -a all <<<"$(cat "$ALL_LIST")"
sargs=() pkgs=() jet=()
for f in "${all[@]}"; do
  [ -n "$f" ] || continue
  d=$AAR/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  # 0. built against the support library (uses android.support classes it does not define itself,
  #    as androidx.core does its android.support.v4.os.* AIDL classes)? -> Jetifier, like Gradle
  if [ -f "$d/classes.jar" ] && [ -n "$(comm -23 \
       <(unzip -p "$d/classes.jar" '*.class' | grep -aoE 'android/support/[A-Za-z0-9_/$]+' | sort -u) \
       <(unzip -Z1 "$d/classes.jar" | sed -n 's#^\(android/support/.*\)\.class$#\1#p' | sort -u))" ]; then
    jet+=("$f" "$T/jetified/$(basename "$f")")
  fi
done
if [ ${#jet[@]} -gt 0 ]; then
  [ -n "$JET" ] || { echo "android-res.sh: AARs need Jetifier, no JETIFIER_DIR given: ${jet[*]}" >&2; exit 1; }
  mkdir -p "$T/jetified"
  java -cp "$JET/*" "$(dirname "$0")/Jetify.java" "${jet[@]}"
  for ((i = 0; i < ${#jet[@]}; i += 2)); do
    d=$AAR/$(basename "${jet[i]}" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "${jet[i+1]}" -d "$d"
  done
fi
for f in "${all[@]}"; do
  [ -n "$f" ] || continue
  d=$AAR/$(basename "$f" .aar)
  dest=$T/test-classes
  for m in "${main[@]}"; do [ "$m" = "$f" ] && dest=$T/classes; done
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  [ "$dest" = "$T/classes" ] || continue
  if [ -d "$d/res" ]; then
    # values: <id name=..> -> <item type="id" ..>; 30% dimens -> fraction items;
    #         no format= on android: attrs inside declare-styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:)/\1\2/g' \
      -e 's/(<attr[^>]*name="android:[^"]*")([^>]*) format="[^"]*"/\1\2/g' {} +
    # other XML: forward references "@id/x" -> "@+id/x" (AAPT1 only knows ids it has seen)
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    # <macro>: inline every @macro/name, then drop the definitions
    sed -n 's#^ *<macro name="\([^"]*\)">\(.*\)</macro>.*#s|@macro/\1\\b|\2|g#p' "$d"/res/values/*.xml > "$d/macros.sed" 2>/dev/null || true
    if [ -s "$d/macros.sed" ]; then
      find "$d/res" -name '*.xml' -exec sed -i -f "$d/macros.sed" -f "$d/macros.sed" -e '/^ *<macro name=/d' {} +
    fi
    sargs+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$pkg" = "$APP_PKG" ] || pkgs+=("$pkg=$d/R.txt")
  fi
done

bash "$(dirname "$0")/framework-stub.sh" "$ANDROID_ALL" "$FW" "$T/framework-stub.apk"

# One aapt run. The first -S wins a clash, so app res come first, then the AARs in pom order
# (declare dependents before their dependencies). Known-harmless warnings about the two
# "android" packages (framework-res + stub) are filtered out.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  ${EXTRA:+--extra-packages "$EXTRA"} -M "$MANIFEST" -S "$RES" "${sargs[@]}" -I "$FW" -I "$T/framework-stub.apk" \
  -J "$GEN" --output-text-symbols "$T" -F "$T/resources.ap_" \
  2> >(grep -v -E 'beyond type entryCount|entry count inconsistent|is larger than entry count|Package not found for resource #01' >&2)

# R.java per AAR package, from the AAR's R.txt with the app's final values (symbols an AAR's
# R.txt took from other versions of its dependencies, absent from the app, are left out).
for p in "${pkgs[@]}"; do
  pkg=${p%%=*} rtxt=${p#*=}
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR==FNR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k]=v; next }
    { k=$2" "$3; if (!(k in val)) next
      if (!($2 in seen)) { seen[$2]=1; types[++n]=$2 }
      line[$2]=line[$2] sprintf("    public static final %s %s = %s;\n", $1, $3, val[k]) }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (i=1;i<=n;i++) printf "  public static final class %s {\n%s  }\n", types[i], line[types[i]]
          print "}" }' "$T/R.txt" "$rtxt" > "$out.tmp"
  # AARs sharing a package: keep the larger symbol set
  if [ ! -f "$out" ] || [ "$(wc -l < "$out.tmp")" -gt "$(wc -l < "$out")" ]; then mv "$out.tmp" "$out"; else rm "$out.tmp"; fi
done

# Robolectric's build-system API (keys read by org.robolectric.internal.DefaultManifestFactory).
cfg=$T/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<PROPS
android_merged_manifest=$(realpath "$MANIFEST")
android_resource_apk=$(realpath "$T/resources.ap_")
android_custom_package=$APP_PKG
PROPS
