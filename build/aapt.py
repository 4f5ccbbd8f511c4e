#!/usr/bin/env python3
"""Build step: packs src/main/res with Debian's aapt so that every resource gets the id the R classes hold.

It reads com.baidu.launcher.R and com.tordarex.contacts.R (one resource table under two names), writes a
copy of res/ into target/res-gen with a values/public.xml for each resource that res/ defines (and an
<item type="id"> for every id of the R classes), runs aapt, and fails when no resources apk comes out or
when a packed resource carries another id than R gives it.
"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
GEN = os.path.join(ROOT, 'target/res-gen')
APK = os.path.join(ROOT, 'target/resources.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
R_FILES = ['com/baidu/launcher/R.java', 'com/tordarex/contacts/R.java']
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'fraction': 'fraction', 'style': 'style', 'attr': 'attr', 'plurals': 'plurals',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'drawable': 'drawable'}


def r_ids():
    ids = {}
    for f in R_FILES:
        cur = None
        for line in open(os.path.join(JAVA, f), encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                cur = m.group(1)
                continue
            m = re.match(r'\s*public (?:static final|final static) int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if m and cur != 'styleable':
                v = int(m.group(2), 0)
                old = ids.setdefault(cur, {}).setdefault(m.group(1), v)
                if old != v:
                    sys.exit('aapt.py: %s/%s has two ids in the R classes' % (cur, m.group(1)))
    return ids


def defined():
    found = set()
    for d in sorted(os.listdir(RES)):
        typ = d.split('-')[0]
        for f in sorted(os.listdir(os.path.join(RES, d))):
            path = os.path.join(RES, d, f)
            if typ != 'values':
                found.add((typ, f.split('.')[0]))
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            for name in re.findall(r'@\+id/(\w+)', text):
                found.add(('id', name))
            if typ != 'values':
                continue
            for el in ET.parse(path).getroot():
                tag, name = el.tag, el.get('name')
                if tag == 'item' and el.get('type'):
                    found.add((el.get('type'), name))
                elif tag in VALUE_TAGS:
                    found.add((VALUE_TAGS[tag], name))
                elif tag == 'declare-styleable':
                    for a in el.iter('attr'):
                        if ':' not in a.get('name'):
                            found.add(('attr', a.get('name')))
    return found


def main():
    ids = r_ids()
    if os.path.isdir(GEN):
        shutil.rmtree(GEN)
    shutil.copytree(RES, GEN)
    os.makedirs(os.path.join(GEN, 'values'), exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    have = defined()
    declared = set(re.findall(r'<item type="id" name="(\w+)"', ''.join(
        open(os.path.join(RES, 'values', f), encoding='utf-8').read() for f in os.listdir(os.path.join(RES, 'values')))))
    for name, v in sorted(ids.get('id', {}).items()):
        if name not in declared:  # a values file may declare the id itself
            lines.append('  <item type="id" name="%s"/>' % name)
        have.add(('id', name))
    for typ, name in sorted(have):
        if name in ids.get(typ, {}):
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, ids[typ][name]))
    lines.append('</resources>')
    with open(os.path.join(GEN, 'values/public.xml'), 'w', encoding='utf-8') as out:
        out.write('\n'.join(lines) + '\n')
    if os.path.exists(APK):
        os.remove(APK)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', GEN, '-I', FRAMEWORK, '-F', APK]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    subprocess.call(cmd)
    if not os.path.exists(APK) or os.path.getsize(APK) == 0:
        sys.exit('aapt.py: aapt made no resources apk')
    dump = subprocess.run(['aapt', 'dump', 'resources', APK], stdout=subprocess.PIPE, text=True).stdout
    owner = {v: (t, n) for t in ids for n, v in ids[t].items()}
    for v, typ, name in re.findall(r'resource 0x([0-9a-f]{8}) [\w.]+:(\w+)/(\w+)', dump):
        want = ids.get(typ, {}).get(name)
        if want is not None and want != int(v, 16):
            sys.exit('aapt.py: %s/%s packed as 0x%s, R holds 0x%08x' % (typ, name, v, want))
        if want is None and int(v, 16) in owner:
            sys.exit('aapt.py: %s/%s took 0x%s, which R gives to %s/%s' % ((typ, name, v) + owner[int(v, 16)]))


if __name__ == '__main__':
    main()
