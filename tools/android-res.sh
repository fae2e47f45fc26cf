#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
#   tools/android-res.sh <project.basedir> <project.build.directory>
# Inputs : target/aar/{main,test}/*.aar      (copied there by maven-dependency-plugin)
#          src/main/{AndroidManifest.xml,res,assets}
# Outputs: target/classes/...                (classes of every main-scope AAR, so javac/kotlinc/surefire see them)
#          target/test-classes/...           (classes of test-scope AARs, e.g. androidx.test:monitor)
#          target/generated-sources/r/**/R.java (app R + one R per library package)
#          target/android/resources.ap_      (compiled resources + binary manifest + assets, for Robolectric)
set -euo pipefail

BASE=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
AAR=$OUT/aar
GEN=$OUT/generated-sources/r
ANDROID=$OUT/android

log() { echo "[android-res] $*"; }
uz() { unzip -qq -o "$@" >/dev/null 2>&1 || [ $? -eq 11 ]; }   # exit 11 = a pattern matched nothing

# --- 0. tools (Debian packages) -------------------------------------------------------------
missing=()
command -v aapt  >/dev/null || missing+=(aapt)
command -v unzip >/dev/null || missing+=(unzip)
[ -f "$FW" ] || missing+=(android-framework-res)
if [ ${#missing[@]} -gt 0 ]; then
  if [ "$(id -u)" = 0 ]; then
    log "apt-get install ${missing[*]}"
    apt-get install -y -q "${missing[@]}" >/dev/null 2>&1 || { apt-get update -q >/dev/null && apt-get install -y -q "${missing[@]}" >/dev/null; }
  else
    echo "missing Debian packages: ${missing[*]} (apt-get install ${missing[*]})" >&2; exit 1
  fi
fi

# --- up-to-date check: same AARs, same app resources, same script -> nothing to do -------------
STAMP=$(
  { stat -c '%n %s' "$AAR"/*/*.aar 2>/dev/null; cat "$AAR/main.order" 2>/dev/null
    find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" -type f -printf '%p %T@ %s\n' 2>/dev/null | sort
    cat "$0"; } | sha1sum | cut -d' ' -f1)
if [ "$(cat "$ANDROID/.stamp" 2>/dev/null)" = "$STAMP" ] && [ -f "$ANDROID/resources.ap_" ] \
   && [ -f "$OUT/classes/.aar-classes" ] && [ -d "$GEN" ]; then
  log "up to date"; exit 0
fi
rm -f "$ANDROID/.stamp"
# inputs changed: start from empty class dirs so classes of a replaced AAR version cannot linger
# (this runs in generate-sources, before anything is compiled or copied there in this build)
rm -rf "$OUT/classes" "$OUT/test-classes" "$AAR"/main/*/ "$AAR"/test/*/

# --- 1. explode AARs, put their classes on the class path --------------------------------------
explode() {  # $1 = main|test  $2 = class output dir
  local scope=$1 classes=$2 f d
  mkdir -p "$classes"
  for f in "$AAR/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}
    rm -rf "$d"; mkdir -p "$d"
    uz "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then uz "$j" -d "$classes" -x "META-INF/MANIFEST.MF"; fi
    done
  done
}
explode main "$OUT/classes"
explode test "$OUT/test-classes"
touch "$OUT/classes/.aar-classes"

# --- 2. library resource dirs (+ aapt1 compatibility filter) -----------------------------------
FILTERED=$OUT/aar-res
rm -rf "$FILTERED"; mkdir -p "$FILTERED"
S_ARGS=(); PKGS=()
# overlay order = Maven classpath order (target/aar/main.order from dependency:list), app res first
ORDERED=()
if [ -f "$AAR/main.order" ]; then
  while read -r gav; do
    IFS=: read -r g a t v <<< "$gav"
    [ -d "$AAR/main/$g.$a-$v" ] && ORDERED+=("$AAR/main/$g.$a-$v")
  done < <(grep -E '^ +[^ :]+:[^ :]+:aar:' "$AAR/main.order" | sed 's/^ *//; s/ .*//')
fi
for d in "$AAR"/main/*/; do
  d=${d%/}; [[ " ${ORDERED[*]} " == *" $d "* ]] || ORDERED+=("$d")
done
for d in "${ORDERED[@]}"; do
  [ -d "$d" ] || continue
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ]; then PKGS+=("$pkg=$d/R.txt"); fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res=$d/res
  {  # aapt 1 reads a copy of the library's res with its aapt2-only syntax rewritten
    res=$FILTERED/$name
    cp -r "$d/res" "$res"
    # (a) resource dirs for API >= 30 reference framework resources that API-29 framework-res lacks
    #     (@android:color/system_accent1_*, ...). Robolectric then uses the un-suffixed fallback.
    find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    find "$res" -name '*.xml' -print0 | xargs -0 -r perl -0777 -i -pe '
      # (b) aapt2 shorthand <id name="x"/>  ->  <item type="id" name="x"/>
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      # (c) styleables may not give a format to a framework attr under aapt1
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
      # (f) aapt1 allows a fraction ("30%") only through <item type="dimen">
      s{<dimen\s+name="([^"]+)">\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen">$2</item>}g;
      # (g) a unitless number as a dimen (braze layout weights) -> a float-typed dimen item
      s{<dimen\s+name="([^"]+)">\s*([-0-9.]+)\s*</dimen>}{<item name="$1" type="dimen" format="float">$2</item>}g;
    '
    # (e) aapt2 accepts @id/x before any @+id/x declares it; aapt1 does not -> use @+id/ in layouts
    find "$res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
    # (d) aapt2 <macro> (material >= 1.7): inline @macro/x references, drop the definitions
    if grep -rqs '<macro ' "$res"; then
      grep -rhs '<macro ' "$res"/values* > "$res.macros" || true
      perl -e '
        my %m; open(my $fh, "<", shift) or die; while (<$fh>) { $m{$1}=$2 if m{<macro\s+name="([^"]+)">\s*(.*?)\s*</macro>}; }
        for my $f (@ARGV) { local $/; open(my $i,"<",$f) or die; my $s=<$i>; close $i; my $o=$s;
          $s =~ s{^\s*<macro\s+name="[^"]+">.*?</macro>\s*\n}{}mg;
          $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f"}ge;
          if ($s ne $o) { open(my $w,">",$f) or die; print $w $s; close $w } }
      ' "$res.macros" $(grep -rlE '<macro |@macro/' "$res")
    fi
  }
  S_ARGS+=(-S "$res")
done

# --- 3. aapt --------------------------------------------------------------------------------
# framework attrs newer than API 29 that AndroidX declares in styleables (android:lStar, API 31):
# a tiny extra "android" package carrying them with their real ids, passed as a second -I.
STUB=$ANDROID/framework-stub
mkdir -p "$STUB/res/values" "$ANDROID"
cat > "$STUB/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$STUB/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
</resources>
XML
cat > "$STUB/res/values/public.xml" <<'XML'
<resources>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$ANDROID/framework-stub.apk"
INCLUDES=(-I "$FW" -I "$ANDROID/framework-stub.apk")

rm -rf "$GEN"; mkdir -p "$GEN"
# aapt 1 has no "navigation" resource type: the graphs of res/navigation are compiled from a copy of
# the app's res as xml resources (NavInflater reads any XML resource), "@navigation/" references
# point at them there, and R.navigation (added to the app's R below) repeats their ids.
APP_RES=$BASE/src/main/res
NAV_GRAPHS=()
if [ -d "$APP_RES/navigation" ]; then
  APP_RES=$ANDROID/app-res
  rm -rf "$APP_RES"; cp -r "$BASE/src/main/res" "$APP_RES"
  mkdir -p "$APP_RES/xml"
  for f in "$APP_RES"/navigation/*.xml; do
    n=$(basename "$f" .xml)
    [ -e "$APP_RES/xml/$n.xml" ] && { echo "res/navigation/$n.xml and res/xml/$n.xml clash" >&2; exit 1; }
    mv "$f" "$APP_RES/xml/"; NAV_GRAPHS+=("$n")
  done
  rm -rf "$APP_RES/navigation"
  find "$APP_RES" -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@navigation/#"@xml/#g'
fi
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
log "aapt package: app res + $(( ${#S_ARGS[@]} / 2 )) library res dirs"
# -J writes the app's R.java; --output-text-symbols writes R.txt with every symbol and its final id.
# (--extra-packages would also work, but writes the *full* R (~2.9 MB) into every library package.)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$APP_RES" "${S_ARGS[@]}" \
  "${ASSETS[@]}" \
  "${INCLUDES[@]}" \
  -J "$GEN" --output-text-symbols "$ANDROID" \
  -F "$ANDROID/resources.ap_" 2>&1 | { grep -v 'entry index(1607) is beyond type entryCount\|entry count inconsistent: given' || true; }
[ "${PIPESTATUS[0]}" = 0 ] || { echo "aapt failed" >&2; exit 1; }

# R.navigation: the ids of the graphs compiled as xml resources above
if [ ${#NAV_GRAPHS[@]} -gt 0 ]; then
  APP_R=$GEN/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1 | tr . /)/R.java
  { echo "  public static final class navigation {"
    for n in "${NAV_GRAPHS[@]}"; do
      id=$(awk -v n="$n" '$2 == "xml" && $3 == n { print $4 }' "$ANDROID/R.txt")
      echo "    public static final int $n = $id;"
      echo "int navigation $n $id" >> "$ANDROID/R.txt"
    done
    echo "  }"; } > "$ANDROID/R.navigation"
  sed -i '$ d' "$APP_R"; cat "$ANDROID/R.navigation" >> "$APP_R"; echo "}" >> "$APP_R"
fi

# --- 3b. the app's other R packages share the app's resources: the same R under each name
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
for pkg in com.selrano.descarga com.selrano.descarga.videoplayer com.jalvilix.androidsdk com.evreren.mobile_sdk; do
  mkdir -p "$GEN/${pkg//.//}"
  sed "s/^package $APP_PKG;/package $pkg;/" "$GEN/${APP_PKG//.//}/R.java" > "$GEN/${pkg//.//}/R.java"
done

# --- 4. one R class per library package: the library's own symbols (its R.txt), final ids from the app's R.txt
for pkg_rtxt in "${PKGS[@]}"; do
  pkg=${pkg_rtxt%%=*}; rtxt=${pkg_rtxt#*=}
  dir=$GEN/${pkg//.//}; mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3; if (!(k in val) || seen[k]++) next; n[$2]++; t[$2, n[$2]] = k; if (!($2 in order)) { order[$2] = ++nt; tn[nt] = $2 } }
    END {
      print "/* generated by tools/android-res.sh from R.txt files */"
      print "package " pkg ";"
      print "public final class R {"
      print "  private R() {}"
      for (i = 1; i <= nt; i++) {
        ty = tn[i]
        print "  public static final class " ty " {"
        print "    private " ty "() {}"
        for (j = 1; j <= n[ty]; j++) {
          k = t[ty, j]; split(k, a, " ")
          if (jt[k] == "int[]") print "    public static final int[] " a[2] " = " val[k] ";"
          else print "    public static final int " a[2] " = " val[k] ";"
        }
        print "  }"
      }
      print "}"
    }' "$ANDROID/R.txt" "$rtxt" > "$dir/R.java"
done
# the .aar copies are re-made by dependency:copy-dependencies on every build; dropping them here
# keeps an old version from lingering next to a new one after a version bump without "mvn clean"
rm -f "$AAR"/main/*.aar "$AAR"/test/*.aar
echo "$STAMP" > "$ANDROID/.stamp"
log "done: $(find "$GEN" -name R.java | wc -l) R.java files ($(du -sh "$GEN" | cut -f1)), resources.ap_ $(du -h "$ANDROID/resources.ap_" | cut -f1)"
