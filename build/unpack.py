#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to AAR_DIR: the classes of each (classes.jar and libs/*.jar)
into CLASSES, its res/, assets/ and manifest into AAR_DIR/NAME/. androidx.test's monitor is only for
the tests: its classes go to AAR_DIR/androidx.test.monitor/classes.jar."""
import io, os, sys, zipfile

aar_dir, classes = sys.argv[1], sys.argv[2]
os.makedirs(classes, exist_ok=True)
for f in sorted(os.listdir(aar_dir)):
    if not f.endswith('.aar'):
        continue
    name = f[:-4]
    out = os.path.join(aar_dir, name)
    if os.path.isdir(out):
        continue
    with zipfile.ZipFile(os.path.join(aar_dir, f)) as z:
        for e in z.namelist():
            if e.startswith(('res/', 'assets/')) or e == 'AndroidManifest.xml':
                z.extract(e, out)
            elif e == 'classes.jar' or (e.startswith('libs/') and e.endswith('.jar')):
                data = z.read(e)
                if name.startswith('androidx.test.monitor'):
                    os.makedirs(out, exist_ok=True)
                    open(os.path.join(out, 'classes.jar'), 'wb').write(data)
                    continue
                with zipfile.ZipFile(io.BytesIO(data)) as j:
                    for c in j.namelist():
                        if not c.endswith('/') and c != 'META-INF/MANIFEST.MF':
                            j.extract(c, classes)
    os.makedirs(out, exist_ok=True)
