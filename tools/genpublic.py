#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource under src/main/res pinned to its value in
the committed R.java (aapt would otherwise give it an id that R.java holds for another one).
Run from the project root after adding or removing a resource."""
import os, re, sys

RES = 'src/main/res'
R_JAVA = 'src/main/java/com/brameria/appropriatepeople/R.java'
OUT = os.path.join(RES, 'values', 'public.xml')

r = {}
kind = None
for line in open(R_JAVA, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r'\s*public static final int (\w+)=(0x[0-9a-f]+);', line)
    if m and kind != 'styleable':
        r.setdefault(kind, {})[m.group(1)] = m.group(2)

found = {}
def add(kind, name):
    found.setdefault(kind, set()).add(name)

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array'}
for d in sorted(os.listdir(RES)):
    base = d.split('-')[0]
    for f in sorted(os.listdir(os.path.join(RES, d))):
        path = os.path.join(RES, d, f)
        text = open(path, encoding='utf-8', errors='ignore').read() if f.endswith('.xml') else ''
        if base == 'values':
            if f == 'public.xml':
                continue
            for tag, name in re.findall(r'<(string-array|integer-array|array|string|color|dimen|style|attr)\s+name="([^"]+)"', text):
                add(VALUE_TAGS[tag], name)
            for t, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                add(t, name)
            for name, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                add(t, name)
        else:
            add(base, f.split('.')[0])
        for name in re.findall(r'@\+id/(\w+)', text):
            add('id', name)

missing = []
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Written by tools/genpublic.py from R.java: do not edit by hand. -->', '<resources>']
for kind in sorted(found):
    for name in sorted(found[kind], key=lambda n: r.get(kind, {}).get(n.replace('.', '_'), '')):
        value = r.get(kind, {}).get(name.replace('.', '_'))
        if value is None:
            missing.append('%s/%s' % (kind, name))
            continue
        lines.append('\t<public type="%s" name="%s" id="%s" />' % (kind, name, value))
for name in sorted(found.get('id', ())):
    lines.append('\t<item type="id" name="%s" />' % name)
lines.append('</resources>')
if missing:
    sys.exit('not in R.java: ' + ', '.join(missing))
open(OUT, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
