#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars: classes.jar (and libs/*.jar) into target/classes,
res/ into target/res/<aar> with four fixes that aapt v1 needs, and writes target/aar-packages.txt and
target/aar-res.txt (one package / res folder a line) for the app's resource step."""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
res_root = os.path.join(target, "res")
stamp = os.path.join(target, "aars.done")
names = sorted(n for n in os.listdir(aars) if n.endswith(".aar"))
if os.path.exists(stamp) and open(stamp).read() == "\n".join(names):
    sys.exit(0)

def fix_values(text):
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]*")', r"<attr \1", text)
    text = re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
    return text

def fix_any(text):
    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
    text = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', "", text)
    return text

shutil.rmtree(res_root, ignore_errors=True)
packages, res_dirs = [], []
os.makedirs(classes, exist_ok=True)
for name in names:
    base = name[:-4]
    with zipfile.ZipFile(os.path.join(aars, name)) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for j in jars:
            with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                for e in cj.infolist():
                    keep = e.filename.endswith(".class") or e.filename.endswith(".kotlin_module")
                    if e.is_dir() or not keep or e.filename.endswith("module-info.class"):
                        continue
                    cj.extract(e, classes)
        manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in z.namelist() else ""
        m = re.search(r'package="([^"]+)"', manifest)
        res_entries = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if m:
            packages.append(m.group(1))
        if res_entries:
            out = os.path.join(res_root, base)
            for n in res_entries:
                data = z.read(n)
                path = os.path.join(out, n[4:])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                if n.endswith(".xml"):
                    text = fix_any(data.decode("utf-8"))
                    if "/values" in n:
                        text = fix_values(text)
                    if "/layout" in n:
                        text = text.replace('"@id/', '"@+id/')
                    data = text.encode("utf-8")
                open(path, "wb").write(data)
            res_dirs.append(out)
open(os.path.join(target, "aar-packages.txt"), "w").write("\n".join(sorted(set(packages))) + "\n")
open(os.path.join(target, "aar-res.txt"), "w").write("\n".join(res_dirs) + "\n")
open(stamp, "w").write("\n".join(names))
