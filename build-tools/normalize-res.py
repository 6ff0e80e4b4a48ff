#!/usr/bin/env python3
"""Copies a res/ folder and expands <macro> resources (Debian's aapt2 predates them): every reference
@macro/name is replaced by the macro's text and the <macro> elements are dropped. Nothing else changes."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
macros = {}
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith('.xml'):
            for name, body in macro_re.findall(open(os.path.join(root, f), encoding='utf-8').read()):
                macros[name] = body.strip()
for root, _, files in os.walk(src):
    out = os.path.join(dst, os.path.relpath(root, src))
    os.makedirs(out, exist_ok=True)
    for f in files:
        s, d = os.path.join(root, f), os.path.join(out, f)
        if not f.endswith('.xml'):
            shutil.copyfile(s, d)
            continue
        text = open(s, encoding='utf-8').read()
        if macros:
            text = macro_re.sub('', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        open(d, 'w', encoding='utf-8').write(text)
