#!/usr/bin/env python3
"""Writes an R class for each library package (the AAR manifest's package) holding the symbols of that
AAR's R.txt with the values of the app's final R.txt, as the Android Gradle plugin does."""
import os, re, sys

app_r, aar_root, out_root = sys.argv[1:4]
values = {}
packages = {}
for line in open(app_r):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    values[(typ, name)] = (kind, value)
for aar in sorted(os.listdir(aar_root)):
    rtxt, manifest = os.path.join(aar_root, aar, 'R.txt'), os.path.join(aar_root, aar, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.isfile(manifest)) or os.path.getsize(rtxt) == 0:
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    types = packages.setdefault(package, {})
    for line in open(rtxt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        kind2, value2 = values.get((typ, name), (kind, '{ }' if kind == 'int[]' else '0'))
        if kind != kind2:
            value2 = '{ }' if kind == 'int[]' else '0'
        types.setdefault(typ, {})[name] = f'    public static {kind} {name} = {value2};'
for package, types in packages.items():
    lines = [f'package {package};', '', 'public final class R {']
    for typ in sorted(types):
        lines += [f'  public static final class {typ} {{'] + ['  ' + l for l in types[typ].values()] + ['  }']
    lines.append('}')
    d = os.path.join(out_root, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    path = os.path.join(d, 'R.java')
    open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
