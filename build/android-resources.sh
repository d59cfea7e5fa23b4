#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes into target/classes,
# links all resources with Debian's aapt (R for the app and for every AAR and tree package), derives
# cc.ralvonia.messagelibrary.R2, and writes Robolectric's test_config.properties.
set -euo pipefail
base=${1:-.}
cd "$base"
t=target
framework=/usr/share/android-framework-res/framework-res.apk
gen=$t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools "$gen"

pkgs="cc.ralvonia.messagelibrary:com.ralvonia.widgetlibrary:com.albevan.nim.uikit:com.ralvonia.utillibrary"
resdirs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -qo "$dir/classes.jar" -d $t/classes
      unzip -Z1 "$dir/classes.jar" | { grep '\.class$' || true; } | python3 build/jetify.py $t/classes
    fi
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes; done
    # aapt 1 reads no <id name="x"/> in values: write it as an item.
    if [ -d "$dir/res" ]; then
      { grep -rlE '<id name=' "$dir/res" --include='*.xml' || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
      # aapt 1 wants an id declared before a layout names it, and each attribute once in a styleable.
      find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
      [ -f "$dir/res/values/values.xml" ] && python3 - "$dir/res/values/values.xml" <<'PY'
import re, sys
path = sys.argv[1]
text = open(path, encoding='utf-8').read()
def dedupe(m):
    seen = set()
    def once(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'<attr name="([^"]+)"\s*/>', once, m.group(0))
text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
open(path, 'w', encoding='utf-8').write(re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S))
PY
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done

mkdir -p src/main/res src/main/assets
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I "$framework" -F $t/resources.ap_ -A src/main/assets --extra-packages "$pkgs"

# ButterKnife's Gradle plugin derives R2 from R; do the same for the package that uses it.
sed -e 's/public final class R {/public final class R2 {/' \
  "$gen/cc/ralvonia/messagelibrary/R.java" > "$gen/cc/ralvonia/messagelibrary/R2.java"

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ixnotro.jkzhaopin
PROPS
