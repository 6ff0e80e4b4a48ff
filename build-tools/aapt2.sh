#!/usr/bin/env bash
# Links the app's and the libraries' resources with Debian's aapt2 against the API 34 framework table
# (target/aapt/framework-res.jar), keeps the ids of res/values/public.xml (--stable-ids), and writes
# target/aapt/resources.ap_, R.txt and the R classes (app and library packages) under
# target/generated-sources/r.
set -euo pipefail
T=target/aapt
rm -rf "$T/flat" "$T/aar-res" "$T/app-res" target/generated-sources/r
mkdir -p "$T/flat" target/generated-sources/r
flats=()
for d in target/aar/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] || continue
  python3 build-tools/normalize-res.py "$d/res" "$T/aar-res/$n"
  aapt2 compile --dir "$T/aar-res/$n" -o "$T/flat/$n.zip"
  flats+=(-R "$T/flat/$n.zip")
done
mkdir -p "$T/app-res"
cp -r src/main/res/. "$T/app-res/"
rm -f "$T/app-res/values/public.xml"
aapt2 compile --dir "$T/app-res" -o "$T/flat/app.zip"
python3 - "$T/stable-ids.txt" <<'PY'
import re, sys
xml = open('src/main/res/values/public.xml', encoding='utf-8').read()
with open(sys.argv[1], 'w') as out:
    for typ, name, rid in re.findall(r'<public type="(\w+)" name="([\w.]+)" id="(0x[0-9a-f]+)"/>', xml):
        out.write(f'com.app.magnifier.magnifyingglass:{typ}/{name} = {rid}\n')
PY
assets=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
aapt2 link -o "$T/resources.ap_" -I "$T/framework-res.jar" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${flats[@]}" -R "$T/flat/app.zip" "${assets[@]}" \
  --stable-ids "$T/stable-ids.txt" --java target/generated-sources/r --output-text-symbols "$T/R.txt"
python3 build-tools/gen-lib-r.py "$T/R.txt" target/aar target/generated-sources/r
