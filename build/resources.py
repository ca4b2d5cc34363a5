#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt (v1), together with the unpacked libraries' res/.

1. Copies each library's res/ from target/aar to target/res-libs, rewritten to what aapt v1 reads
   (no <macro>, <id> tags as items, no -v30+ folders, no attributes newer than the framework's).
2. Writes target/res-gen/values/public.xml: every resource that exists and that a tree R class names
   keeps the id that R class gives it (the tree's R classes are compiled as they are).
3. Runs aapt: target/robolectric/resources.ap_ and R classes for every library package that the
   tree holds no R for, then points Robolectric at the APK, manifest and assets.
4. Lays out target/src: links to every source file of src/main/java and stubs/ but those that
   build/excluded.txt names (first-commit files that can't be made to compile; the README says why).
"""
import glob, html, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
AAR = os.path.join(ROOT, 'target', 'aar')
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
FW = '/usr/share/android-framework-res/framework-res.apk'
APP_RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
TREE_R = ['com/bramerel/edit', 'androidx/recyclerview', 'androidx/navigation/common', 'jp/co/cyberagent/gpuimage']
SRC = os.path.join(ROOT, 'src/main/java')


def run(cmd, **kw):
    p = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if p.returncode:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit(p.returncode)
    return p.stdout


def framework_attrs():
    cache = os.path.join(T, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = run(['aapt', 'dump', 'resources', FW])
        names = sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)', out)))
        open(cache, 'w').write('\n'.join(names))
    return set(open(cache).read().split())


def sanitize(src, dst, fw):
    shutil.copytree(src, dst)
    for d in os.listdir(dst):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(dst, d))
    macros = {}
    for d in [d for d in os.listdir(dst) if d.startswith('values')]:
        for f in os.listdir(os.path.join(dst, d)):
            s = open(os.path.join(dst, d, f), encoding='utf-8').read()
            macros.update({m.group(1): m.group(2).strip() for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S)})
    keep = lambda m: m.group(0) if m.group(1) in fw else ''
    for d in os.listdir(dst):
        for f in os.listdir(os.path.join(dst, d)):
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dst, d, f)
            s = o = open(p, encoding='utf-8').read()
            if d.startswith('values'):
                s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', s)
                s = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>', keep, s)
                s = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)">[^<]*</item>', keep, s)
                s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            if d.startswith(('layout', 'xml')):
                s = s.replace('"@id/', '"@+id/')
            for _ in range(5):
                s2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: html.unescape(macros.get(m.group(1), m.group(0))), s)
                if s2 == s:
                    break
                s = s2
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)


def defined(res_dirs):
    """(type, name) of every resource the res folders define."""
    out = set()
    for res in res_dirs:
        for d in os.listdir(res):
            typ = d.split('-')[0]
            for f in os.listdir(os.path.join(res, d)):
                p = os.path.join(res, d, f)
                if typ != 'values':
                    out.add((typ, f.split('.')[0]))
                if f.endswith('.xml'):
                    s = open(p, encoding='utf-8').read()
                    out.update(('id', n) for n in re.findall(r'@\+id/([A-Za-z0-9_.]+)', s))
                    if typ == 'values':
                        for tag, attrs in re.findall(r'<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals|drawable|item|fraction)\b([^>]*)>', s):
                            n = re.search(r'name="([^"]+)"', attrs)
                            if not n or n.group(1).startswith('android:'):
                                continue
                            t = re.search(r'type="([^"]+)"', attrs)
                            typ2 = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                            if tag == 'item':
                                if not t:
                                    continue
                                typ2 = t.group(1)
                            out.add((typ2, n.group(1)))
    return out


def tree_ids():
    """type -> {field name: id} from the R classes of the first commit."""
    ids = {}
    for pkg in TREE_R:
        s = open(os.path.join(SRC, pkg, 'R.java'), encoding='utf-8').read()
        for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', s, re.S):
            if cls == 'styleable':
                continue
            for name, val in re.findall(r'public static (?:final )?int (\w+) = (-?\d+);', body):
                ids.setdefault(cls, {})[name] = int(val) & 0xffffffff
    return ids


def public_xml(res_dirs, gen):
    have = defined(res_dirs)
    by_field = {}
    for typ, name in have:
        by_field.setdefault((typ, name.replace('.', '_')), name)
    lines, idlines, used = [], [], set()
    for typ, fields in sorted(tree_ids().items()):
        for field, val in sorted(fields.items()):
            if typ == 'id':
                idlines.append(f'  <item type="id" name="{field}"/>')
                name = field
            else:
                name = by_field.get((typ, field))
                if name is None:
                    continue
            if val in used or val >> 16 & 0xff == 1:
                continue
            used.add(val)
            lines.append(f'  <public type="{typ}" name="{name}" id="0x{val:08x}"/>')
    # aapt v1 wants type 1 to be attr: every type that no R class pins gets a free type id of its own
    pinned = {v >> 16 & 0xff for fs in tree_ids().values() for v in fs.values()} | {1}
    free = (t for t in range(2, 0x40) if t not in pinned)
    for typ in sorted({t for t, _ in have} - set(re.findall(r'<public type="(\w+)"', '\n'.join(lines)))):
        name = min(n for t, n in have if t == typ)
        lines.append(f'  <public type="{typ}" name="{name}" id="0x7f{next(free):02x}0000"/>')
    os.makedirs(os.path.join(gen, 'values'), exist_ok=True)
    open(os.path.join(gen, 'values', 'public.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(idlines + lines) + '\n</resources>\n')


def sources():
    skip = {l.split('#')[0].strip() for l in open(os.path.join(ROOT, 'build/excluded.txt'))} - {''}
    out = os.path.join(T, 'src')
    shutil.rmtree(out, ignore_errors=True)
    for base in ['src/main/java', 'stubs']:
        for d, _, files in os.walk(os.path.join(ROOT, base)):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), os.path.join(ROOT, base))
                if f.endswith(('.kt', '.java')) and os.path.join(base, rel) not in skip:
                    os.makedirs(os.path.dirname(os.path.join(out, rel)), exist_ok=True)
                    os.symlink(os.path.join(d, f), os.path.join(out, rel))


LSTAR = 16844359  # android.R.attr.lStar (API 31): aapt v1 doesn't know it, androidx.core reads its index


def lstar(path):
    """Puts android:lStar back into ColorStateListItem (the sanitiser drops it from core's res), in sorted place."""
    s = open(path, encoding='utf-8').read()
    m = re.search(r'public static final int\[\] ColorStateListItem = \{\s*([^}]*?)\s*\};', s)
    if not m or 'ColorStateListItem_android_lStar' in s:
        return
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
    pos = sum(1 for i in ids if i < LSTAR)
    ids.insert(pos, LSTAR)
    s = s[:m.start(1)] + ', '.join('0x%08x' % i for i in ids) + s[m.end(1):]
    s = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
               lambda n: n.group(1) + str(int(n.group(2)) + (int(n.group(2)) >= pos)) + ';', s)
    s = s.replace('public static final int ColorStateListItem_android_alpha =',
                  'public static final int ColorStateListItem_android_lStar = %d;\n        '
                  'public static final int ColorStateListItem_android_alpha =' % pos)
    open(path, 'w', encoding='utf-8').write(s)


def main():
    sources()
    fw = framework_attrs()
    libs = os.path.join(ROOT, 'target', 'res-libs')
    aars = sorted(d for d in os.listdir(AAR) if os.path.isdir(os.path.join(AAR, d)))
    stamp = os.path.join(libs, '.done')
    if not os.path.exists(stamp):
        shutil.rmtree(libs, ignore_errors=True)
        os.makedirs(libs)
        for a in aars:
            res = os.path.join(AAR, a, 'res')
            if os.path.isdir(res) and os.listdir(res):
                sanitize(res, os.path.join(libs, a), fw)
        open(stamp, 'w').close()
    lib_res = [os.path.join(libs, a) for a in aars if os.path.isdir(os.path.join(libs, a))]
    # R classes for in-house libraries and stand-ins whose resources live in the app's res/
    packages = ['com.brinedor.proxads', 'com.yalantis.ucrop']
    for a in aars:
        m = os.path.join(AAR, a, 'AndroidManifest.xml')
        if os.path.exists(m):
            p = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
            if p and p.group(1) not in packages:
                packages.append(p.group(1))
    app_res = [APP_RES] if os.path.isdir(APP_RES) else []
    gen = os.path.join(T, 'res-gen')
    shutil.rmtree(gen, ignore_errors=True)
    public_xml(app_res + lib_res, gen)
    assets = os.path.join(T, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    for d in [os.path.join(ROOT, 'src/main/assets')] + [os.path.join(AAR, a, 'assets') for a in aars]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)
    os.makedirs(assets, exist_ok=True)
    rdir = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    out = os.path.join(T, 'robolectric')
    os.makedirs(os.path.join(out, 'com/android/tools'), exist_ok=True)
    apk = os.path.join(out, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', MANIFEST, '-I', FW, '-J', rdir, '-F', apk, '-A', assets,
           '--extra-packages', ':'.join(packages)]
    for r in app_res + [gen] + lib_res:
        cmd += ['-S', r]
    run(cmd)
    for f in glob.glob(os.path.join(rdir, '**', 'R.java'), recursive=True):
        lstar(f)
    for pkg in TREE_R:
        f = os.path.join(rdir, pkg, 'R.java')
        if os.path.exists(f):
            os.remove(f)
    open(os.path.join(out, 'com/android/tools/test_config.properties'), 'w').write(
        f'android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n'
        f'android_merged_assets={assets}\nandroid_custom_package=com.bramerel.edit\n')


main()
