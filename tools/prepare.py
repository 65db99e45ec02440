#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies put in
target/aars, puts their classes on the class path (target/classes), fixes what Debian's aapt 1
rejects in their res on an unpacked copy, pins the ids of the first commit's R tables with a
public.xml, runs aapt into R.java (app, dev_utils, com.tellato.dalrivo and every library with an
R.txt) and target/resources.ap_, and writes Robolectric's test_config.properties."""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
unpacked = os.path.join(target, 'aar')
res_dir = os.path.join(target, 'res')
gen = os.path.join(target, 'generated-sources', 'r')
classes = os.path.join(target, 'classes')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
framework = '/usr/share/android-framework-res/framework-res.apk'
app_package = 'com.tellato.claro.android'
own_packages = ['com.lanlelix.android.dev_utils', 'com.tellato.dalrivo']
# the first commit's R tables: (file, R package, type, built); a built table replaces the generated class.
# androidx.appcompat's R$string is not built: javac drops a top-level R$string that appcompat's own class
# files name as R's member, so the generated R.string (pinned to the same numbers) is built instead.
tables = [('com/tellato/dalrivo/R$id.java', 'com.tellato.dalrivo', 'id', True),
          ('com/tellato/dalrivo/R$string.java', 'com.tellato.dalrivo', 'string', True),
          ('com/tellato/dalrivo/R$drawable.java', 'com.tellato.dalrivo', 'drawable', True),
          ('androidx/appcompat/R$string.java', 'androidx.appcompat', 'string', False),
          ('androidx/fragment/R$id.java', 'androidx.fragment', 'id', True)]


def fix_res(src, dst):
    """Copies a res folder, making the three changes aapt 1 needs."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for root, _, files in os.walk(dst):
        folder = os.path.basename(root)
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(root, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = text
            if folder.startswith('values'):
                new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
                new = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            else:
                new = new.replace('="@id/', '="@+id/')
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)


def unpack_aars():
    stamp = os.path.join(unpacked, '.stamp')
    names = sorted(n for n in os.listdir(aars) if n.endswith('.aar'))
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names):
        return names
    shutil.rmtree(unpacked, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for n in names:
        out = os.path.join(unpacked, n[:-4])
        with zipfile.ZipFile(os.path.join(aars, n)) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
    with open(stamp, 'w') as f:
        f.write('\n'.join(names))
    return names


def aapt(res_dirs, packages, out_r, symbols):
    os.makedirs(out_r, exist_ok=True)
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', framework,
           '-J', out_r, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', symbols,
           '--extra-packages', ':'.join(packages)]
    for d in res_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)


def public_xml(symbols_file, path):
    """Pins each resource that the first commit's tables number to that number."""
    defined = set()
    with open(symbols_file) as f:
        for line in f:
            parts = line.split()
            if len(parts) == 4 and parts[0] == 'int':
                defined.add((parts[1], parts[2]))
    pinned = {}
    for file, _, rtype, _ in tables:
        with open(os.path.join(base, 'src', 'main', 'java', file), encoding='utf-8') as f:
            for name, value in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', f.read()):
                if (rtype, name) in defined:
                    pinned[(rtype, name)] = int(value, 0)
    with open(path, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (rtype, name), value in sorted(pinned.items()):
            if rtype == 'id':  # ids made by @+id in layouts are not yet defined when aapt reads this
                f.write(f'    <item type="id" name="{name}"/>\n')
            f.write(f'    <public type="{rtype}" name="{name}" id="0x{value:08x}"/>\n')
        f.write('</resources>\n')


def strip_nested(text, rtype):
    start = text.find(f'public static final class {rtype} {{')
    if start < 0:
        return text
    depth, i = 0, text.index('{', start)
    while True:
        if text[i] == '{':
            depth += 1
        elif text[i] == '}':
            depth -= 1
            if depth == 0:
                return text[:start] + text[i + 1:]
        i += 1


def newest(*paths):
    times = [os.path.getmtime(p) for p in paths if os.path.exists(p)]
    for p in paths:
        for root, _, files in os.walk(p) if os.path.isdir(p) else []:
            times += [os.path.getmtime(os.path.join(root, n)) for n in files]
    return max(times)


def main():
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
                f'android_merged_manifest={manifest}\n'
                f'android_custom_package={app_package}\n')
    names = unpack_aars()
    apk = os.path.join(target, 'resources.ap_')
    inputs = [os.path.join(base, 'src', 'main', 'res'), manifest, __file__, os.path.join(unpacked, '.stamp')]
    if os.path.exists(apk) and os.path.isdir(gen) and os.path.getmtime(apk) > newest(*inputs):
        return
    lib_res, packages = [], list(own_packages)
    for n in names:
        out = os.path.join(unpacked, n[:-4])
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(res_dir, n[:-4])
            fix_res(res, fixed)
            lib_res.append(fixed)
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            m = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
    app_res = os.path.join(res_dir, 'app')
    fix_res(os.path.join(base, 'src', 'main', 'res'), app_res)
    first = os.path.join(target, 'aapt-first')
    aapt([app_res] + lib_res, packages, os.path.join(first, 'r'), first)
    public_xml(os.path.join(first, 'R.txt'), os.path.join(app_res, 'values', 'public.xml'))
    shutil.rmtree(gen, ignore_errors=True)
    aapt([app_res] + lib_res, packages, gen, os.path.join(target, 'aapt'))
    shutil.rmtree(first, ignore_errors=True)
    replaced = {}
    for _, package, rtype, built in tables:
        if built:
            replaced.setdefault(package, []).append(rtype)
    for root, _, files in os.walk(gen):
        for name in files:
            path = os.path.join(root, name)
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
            text = re.sub(r'\n\s*\n', '\n', text)
            package = re.search(r'package ([\w.]+);', text).group(1)
            for rtype in replaced.get(package, []):
                text = strip_nested(text, rtype)
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)


if __name__ == '__main__':
    main()
