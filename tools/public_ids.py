#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource that res/ defines and that the code
names by number (the id tables com.facebook.a.*, com.facebook.resources.g, com.kakao.resource.StringIds,
net.daum.android.joy.StyleIds). Run it from the project root after adding resources."""
import glob
import os
import re
import xml.etree.ElementTree as ET

JAVA = 'src/main/java/'
TABLES = {'com/facebook/a/b.java': 'color', 'com/facebook/a/c.java': 'dimen', 'com/facebook/a/d.java': 'drawable',
          'com/facebook/a/f.java': 'layout', 'com/facebook/resources/g.java': 'string',
          'com/kakao/resource/StringIds.java': 'string', 'net/daum/android/joy/StyleIds.java': 'style'}
TYPE_OF_ID = {'color': 'color', 'dimen': 'dimen', 'string': 'string', 'style': 'style'}


def table_ids():
    ids = {}
    for path, kind in TABLES.items():
        text = open(JAVA + path, encoding='utf-8').read()
        for name, value in re.findall(r'^\s*(?:public static (?:final )?int )?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', text, re.M):
            if kind == 'style':
                name = name.replace('_', '.')
            ids[(kind, name)] = int(value, 0)
    return ids


def defined():
    found = set()
    for path in glob.glob('src/main/res/values*/*.xml'):
        if path.endswith('public.xml'):
            continue
        for el in ET.parse(path).getroot():
            kind = TYPE_OF_ID.get(el.tag) or (el.get('type') if el.tag == 'item' else None)
            if el.tag in ('color', 'dimen', 'string', 'style') or kind:
                found.add((kind or el.tag, el.get('name')))
    for path in glob.glob('src/main/res/*/*'):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        if folder in ('drawable', 'layout', 'color', 'anim', 'menu', 'xml', 'raw'):
            found.add((folder, os.path.basename(path).split('.')[0]))
    return found


def main():
    ids = table_ids()
    rows = sorted((ids[key], key) for key in defined() if key in ids)
    with open('src/main/res/values/public.xml', 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Made by tools/public_ids.py -->\n<resources>\n')
        for value, (kind, name) in rows:
            out.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
        out.write('</resources>\n')


main()
