#!/usr/bin/env python3
"""Turns the copied AAR and jar libraries (TARGET/deps) into what the app's build uses:
TARGET/android-libs.jar (every library's classes, first copy of a class wins), TARGET/res/<lib>
(each AAR's res, rewritten for Debian's aapt 1 and the API 29 framework), TARGET/res-packages.txt
(one "<dir> <package>" a line) and TARGET/lstar.apk (the lStar attr that framework-res lacks).
"""
import io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
target = sys.argv[1]
deps = os.path.join(target, 'deps')


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r' android:attr/(\w+):', out)) | {'lStar'}


ATTRS = framework_attrs()


def drop_missing_android_attrs(text):
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in ATTRS else '', text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: m.group(0) if m.group(1) in ATTRS else '', text, flags=re.S)
    text = re.sub(r'<attr name="android:(\w+)"[^>]*?(/>|>.*?</attr>)',
                  lambda m: m.group(0) if m.group(1) in ATTRS else '', text, flags=re.S)
    return text


def rewrite_values(text, macros, fractions):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="fraction" name="\1">\2</item>', text)
    return text


def rewrite_refs(text, macros, fractions):
    text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'@dimen/(\w+)', lambda m: '@fraction/' + m.group(1) if m.group(1) in fractions else m.group(0), text)
    return drop_missing_android_attrs(text)


def too_new(folder):
    return any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in folder.split('-')[1:])


def copy_res(z, dest):
    names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
    names = [n for n in names if not too_new(n.split('/')[1])]
    if not names:
        return False
    macros, fractions = {}, set()
    for n in names:
        if n.split('/')[1].startswith('values') and n.endswith('.xml'):
            t = z.read(n).decode('utf-8')
            macros.update(re.findall(r'<macro name="([^"]+)"\s*>(.*?)</macro>', t, flags=re.S))
            fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', t))
    for n in names:
        path = os.path.join(dest, n[len('res/'):])
        os.makedirs(os.path.dirname(path), exist_ok=True)
        data = z.read(n)
        if n.endswith('.xml'):
            t = data.decode('utf-8')
            if n.split('/')[1].startswith('values'):
                t = rewrite_values(t, macros, fractions)
            else:
                t = t.replace('"@id/', '"@+id/')
            data = rewrite_refs(t, macros, fractions).encode('utf-8')
        with open(path, 'wb') as f:
            f.write(data)
    return True


def merge(jar_bytes_or_path, out, seen):
    with zipfile.ZipFile(jar_bytes_or_path) as j:
        for e in j.infolist():
            n = e.filename
            if e.is_dir() or n in seen or n == 'module-info.class' or n.endswith('/module-info.class'):
                continue
            if n.startswith('META-INF/') and re.search(r'\.(SF|RSA|DSA|EC)$|MANIFEST\.MF$', n):
                continue
            seen.add(n)
            out.writestr(e, j.read(n))


def main():
    res_root = os.path.join(target, 'res')
    shutil.rmtree(res_root, ignore_errors=True)
    packages = []
    seen = set()
    with zipfile.ZipFile(os.path.join(target, 'android-libs.jar'), 'w', zipfile.ZIP_DEFLATED) as out:
        for name in sorted(os.listdir(deps)):
            path = os.path.join(deps, name)
            if name.endswith('.jar'):
                merge(path, out, seen)
                continue
            if not name.endswith('.aar'):
                continue
            with zipfile.ZipFile(path) as z:
                for n in z.namelist():
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        merge(io.BytesIO(z.read(n)), out, seen)
                lib = name[:-len('.aar')]
                if copy_res(z, os.path.join(res_root, lib)):
                    pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)
                    packages.append(f'{lib} {pkg}')
    with open(os.path.join(target, 'res-packages.txt'), 'w') as f:
        f.write('\n'.join(packages) + '\n')
    lstar = os.path.join(target, 'lstar')
    os.makedirs(os.path.join(lstar, 'res', 'values'), exist_ok=True)
    with open(os.path.join(lstar, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(lstar, 'res', 'values', 'lstar.xml'), 'w') as f:
        f.write('<resources>\n  <attr name="lStar" format="float"/>\n'
                '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(lstar, 'AndroidManifest.xml'),
                    '-S', os.path.join(lstar, 'res'), '-I', FRAMEWORK,
                    '-F', os.path.join(target, 'lstar.apk')], check=True)


main()
