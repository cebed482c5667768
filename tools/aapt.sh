#!/bin/sh
# The resource step of the build (run by Maven in generate-sources):
#  - unpacks every AAR listed in target/aar.classpath into target/aar/<name>/ and puts its classes
#    (classes.jar and libs/*.jar) into target/classes, the one directory every class path holds;
#  - rewrites the AARs' aapt2-era resources where Debian's aapt (v1) needs it;
#  - links the app's and the AARs' resources against API 29's framework-res.apk into target/app.ap_
#    (what Robolectric loads) and writes the app's R and one R per AAR package.
set -eu
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/classes" "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/aar/R" "$T/generated-sources/r"

RES="-S src/main/res"
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
PKGS=""
for aar in $(tr ':' ' ' < "$T/aar.classpath"); do
  name=$(basename "$aar" .aar)
  d="$T/aar/$name"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  rm -rf "$T/classes/META-INF"
  if [ -d "$d/res" ]; then
    for v in "$d"/res/*-v3[0-9]*; do
      [ -d "$v" ] && rm -rf "$v" && echo "aapt.sh: dropped $v (newer than API 29)" >&2
    done
    find "$d/res" -name '*.xml' -path '*/values*' | while read -r f; do
      sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
             -e 's|<id name="\([^"]*\)"></id>|<item type="id" name="\1"/>|g' \
             -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
             -e 's|<attr format="[^"]*" \(name="android:[^"]*"\)|<attr \1|g' \
             -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|g' "$f"
    done
    if [ -f "$d/R.txt" ]; then
      mkdir -p "$d/res/values"
      { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
        awk '$2 == "id" { printf "<item type=\"id\" name=\"%s\"/>\n", $3 }' "$d/R.txt"
        echo '</resources>'; } > "$d/res/values/aar-ids.xml"
    fi
    RES="$RES -S $d/res"
    [ -d "$d/assets" ] && ASSETS="$ASSETS -A $d/assets"
  fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS="$PKGS $pkg=$d/R.txt"
  fi
done

# shellcheck disable=SC2086
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES $ASSETS -I "$FW" \
    -J "$T/generated-sources/r" -F "$T/app.ap_" --output-text-symbols "$T" > "$T/aapt.log" 2>&1; then
  cat "$T/aapt.log" >&2
  exit 1
fi

# One R class per library package: the symbols its R.txt lists, with the app's final values.
: > "$T/aar/R/missing.log"
for entry in $PKGS; do
  pkg=${entry%%=*}; txt=${entry#*=}
  [ "$pkg" = com.dradelix.tracking ] && continue
  dir="$T/generated-sources/r/$(echo "$pkg" | tr . /)"
  [ -f "$dir/R.java" ] && continue
  mkdir -p "$dir"
  awk -v pkg="$pkg" -v miss="$T/aar/R/missing.log" '
    FNR == NR { key = $2 " " $3; line[key] = $0; next }
    { key = $2 " " $3
      if (!(key in line)) { print pkg " " key >> miss; next }
      n = split(line[key], f, " "); v = f[4]; for (i = 5; i <= n; i++) v = v " " f[i]
      t = $2; if (!(t in seen)) { seen[t] = 1; types[++nt] = t }
      body[t] = body[t] "    public static " ($1 == "int[]" ? "int[] " : "int ") $3 " = " v ";\n" }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= nt; i++) printf "  public static final class %s {\n%s  }\n", types[i], body[types[i]]
      print "}" }' "$T/R.txt" "$txt" | sed 's/= {\(.*\)};/= new int[] {\1};/' > "$dir/R.java"
done
