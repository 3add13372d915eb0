#!/usr/bin/env python3
"""Compiles the app's resources with those of its AARs: Debian's aapt writes R.java for the app's
package and for each AAR's package, and the resource APK that Robolectric reads.

Each AAR's res/ is first copied into a folder that this aapt can compile, with the few forms that
only aapt2 knows rewritten: <id> tags, <macro>s, percent dimens, attributes that the API 29
framework lacks, and repeats inside one declare-styleable.

Usage: resources.py AAR_DIR WORK_DIR MANIFEST RES_DIR FRAMEWORK_RES_APK R_OUT_DIR APK_OUT EXTRA_PACKAGES"""
import os, re, shutil, subprocess, sys, zipfile

src, out, manifest, app_res, framework, r_out, apk_out, extra = sys.argv[1:9]
# android: attribute names that the framework that aapt links against declares.
known = set()
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
for m in re.finditer(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', dump):
    known.add(m.group(1))


def unknown_android_attr(name):
    return name.startswith('android:') and name[8:] not in known


macros = {}
for dirpath, _, files in os.walk(src):
    for f in files:
        if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dirpath, f), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()


def expand_macros(text):
    for _ in range(5):
        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_values(text):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', text)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<item name="(android:\w+)"[^>]*>.*?</item>',
                  lambda m: '' if unknown_android_attr(m.group(1)) else m.group(0), text)
    text = re.sub(r'<attr name="(android:\w+)"\s*/>',
                  lambda m: '' if unknown_android_attr(m.group(1)) else m.group(0), text)

    def dedupe(m):
        seen, parts = set(), []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name not in seen and not unknown_android_attr(name):
                seen.add(name)
                parts.append(a.group(0))
        return m.group(1) + '\n'.join(parts) + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe, text, flags=re.S)


def fix_xml(text):
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s(android:\w+)="[^"]*"', lambda m: '' if unknown_android_attr(m.group(1)) else m.group(0), text)


for aar in sorted(os.listdir(src)):
    res = os.path.join(src, aar, 'res')
    if not os.path.isdir(res):
        continue
    dest = os.path.join(out, aar)
    if os.path.isdir(dest):
        continue
    for dirpath, _, files in os.walk(res):
        folder = os.path.basename(dirpath)
        # aapt of API 29 knows no qualifier past v29.
        v = re.search(r'-v(\d+)$', folder)
        if v and int(v.group(1)) > 29:
            continue
        for f in files:
            p = os.path.join(dirpath, f)
            q = os.path.join(dest, os.path.relpath(p, res))
            os.makedirs(os.path.dirname(q), exist_ok=True)
            if f.endswith('.xml'):
                text = open(p, encoding='utf-8').read()
                text = expand_macros(text)
                text = fix_values(text) if folder.startswith('values') else fix_xml(text)
                open(q, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(p, q)

packages, res_dirs = extra.split(':'), []
for aar in sorted(os.listdir(src)):
    m = os.path.join(src, aar, 'AndroidManifest.xml')
    if os.path.isfile(m):
        packages.append(re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read()).group(1))
    if os.path.isdir(os.path.join(out, aar)):
        res_dirs += ['-S', os.path.join(out, aar)]
os.makedirs(r_out, exist_ok=True)
os.makedirs(os.path.dirname(apk_out), exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-J', r_out, '-M', manifest,
       '-S', app_res] + res_dirs + ['-I', framework, '--extra-packages', ':'.join(sorted(set(packages))), '-F', apk_out]
# The app's bundled data files (src/main/assets) go into the same APK, where AssetManager reads them.
assets = os.path.join(os.path.dirname(app_res), 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
rc = subprocess.run(cmd).returncode
if rc:
    sys.exit(rc)

# Styleable entries for android: attributes that the API 29 framework lacks (android:lStar...) were left
# out above; the running framework has them, so each goes back into its array, with the id that the
# AAR's R.txt gives, and every index of that array follows.
wanted = {}
for aar in sorted(os.listdir(src)):
    r_txt = os.path.join(src, aar, 'R.txt')
    if not os.path.isfile(r_txt):
        continue
    arrays, fields = {}, []
    for line in open(r_txt, encoding='utf-8'):
        m = re.match(r'int\[\] styleable (\w+) \{(.*)\}', line)
        if m:
            arrays[m.group(1)] = [int(x, 16) for x in m.group(2).replace(' ', '').split(',') if x]
        m = re.match(r'int styleable (\w+)_android_(\w+) (\d+)', line)
        if m:
            fields.append((m.group(1), m.group(2), int(m.group(3))))
    for group, attr, index in fields:
        if attr not in known and group in arrays:
            wanted.setdefault(group, {})[attr] = arrays[group][index]
for dirpath, _, files in os.walk(r_out):
    if 'R.java' not in files:
        continue
    path = os.path.join(dirpath, 'R.java')
    text = open(path, encoding='utf-8').read()
    for group, attrs in wanted.items():
        m = re.search(r'public static final int\[\] ' + group + r' = \{([^}]*)\};', text)
        if not m:
            continue
        old = [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', m.group(1))]
        new = sorted(set(old) | set(attrs.values()))
        literal = ', '.join('0x%08x' % i for i in new)
        text = text[:m.start(1)] + '\n            ' + literal + '\n        ' + text[m.end(1):]
        text = re.sub(r'public static int (' + group + r'_\w+) = (\d+);',
                      lambda f: 'public static int %s = %d;' % (f.group(1), new.index(old[int(f.group(2))])), text)
        extra = ''.join('        public static int %s_android_%s = %d;\n' % (group, a, new.index(i)) for a, i in attrs.items())
        text = text.replace(m.group(0)[:0] + 'public static final int[] ' + group + ' = {',
                            extra.lstrip() + '        public static final int[] ' + group + ' = {', 1)
    open(path, 'w', encoding='utf-8').write(text)
