#!/usr/bin/env python3
"""The app's resource step: aapt links src/main/res with every library's res, writes R for the app's packages and
every library package, the linked resources for Robolectric (test_config.properties), and the kotlinx.android.synthetic
accessors for the layouts that the built sources import."""
import os, re, shutil, subprocess, sys, xml.etree.ElementTree as ET

root, target, libs = sys.argv[1:4]
APP_PACKAGES = ["cn.com.valbenia", "com.lxj.xpopup", "com.facebook", "com.example.myapplication", "zendesk.ui.compose.android", "zendesk.ui.android"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
res = os.path.join(root, "src/main/res")
gen = os.path.join(target, "generated-sources/r")
apk = os.path.join(target, "app.ap_")
lib_res = [l for l in open(os.path.join(libs, "aar-res.txt")).read().split() if l]
packages = [l for l in open(os.path.join(libs, "aar-packages.txt")).read().split() if l] + APP_PACKAGES

def newest(*paths):
    m = 0
    for p in paths:
        for d, _, fs in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            m = max([m, os.path.getmtime(d)] + [os.path.getmtime(os.path.join(d, f)) for f in fs if os.path.exists(os.path.join(d, f))])
    return m
stamp = os.path.join(target, "resources.stamp")
key = f"{newest(manifest, res, os.path.join(root, 'src/main/assets'), os.path.join(libs, 'aar-res.txt'), __file__)}"
fresh = os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(apk)
os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest]
if os.path.isdir(res):
    cmd += ["-S", res]
for d in lib_res:
    cmd += ["-S", d]
if os.path.isdir(os.path.join(root, "src/main/assets")):
    cmd += ["-A", os.path.join(root, "src/main/assets")]
cmd += ["-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(packages)]
r = None if fresh else subprocess.run(cmd, capture_output=True, text=True)
if r and r.returncode != 0:
    sys.stderr.write(r.stderr[-20000:])
    sys.exit(r.returncode)

# one full R (the manifest's package); every other package's R names its classes as subclasses of it, which the
# JVM resolves field by field, so the library R classes stay small
main_r = os.path.join(gen, "cn/com/torrovo/R.java")
if not fresh:
    text = open(main_r).read().replace("public static final class ", "public static class ")
    open(main_r, "w").write(text)
    inner = re.findall(r"public static class (\w+) ", text)
    full = {"cn.com.valbenia", "com.example.myapplication"}
    for pkg in packages:
        path = os.path.join(gen, *pkg.split("."), "R.java")
        if pkg in full:
            open(path, "w").write(text.replace("package cn.com.torrovo;", f"package {pkg};", 1))
        else:
            body = "".join(f"    public static final class {c} extends cn.com.torrovo.R.{c} {{}}\n" for c in inner)
            open(path, "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
    open(stamp, "w").write(key)

config = os.path.join(target, "test-classes/com/android/tools/test_config.properties")
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package=cn.com.torrovo\n")

# kotlinx.android.synthetic: for each layout a built source imports, accessors that find the view by id
src = os.path.join(target, "app-src")
out = os.path.join(target, "generated-sources/synthetic")
shutil.rmtree(out, ignore_errors=True)
layouts = set()
for dirpath, _, files in os.walk(src):
    for n in files:
        if n.endswith(".kt"):
            for m in re.finditer(r"^import kotlinx\.android\.synthetic\.main\.([A-Za-z0-9_]+)", open(os.path.join(dirpath, n), encoding="utf-8").read(), re.M):
                layouts.add(m.group(1))
ANDROID = "{http://schemas.android.com/apk/res/android}"
def view_class(tag):
    if "." in tag:
        return tag
    if tag in ("View", "ViewStub", "SurfaceView", "TextureView", "ViewGroup"):
        return "android.view." + tag
    if tag == "WebView":
        return "android.webkit.WebView"
    if tag in ("include", "merge", "fragment", "requestFocus", "tag"):
        return "android.view.View"
    return "android.widget." + tag
trees = {}
def parse(layout):
    if layout not in trees:
        path = os.path.join(res, "layout", layout + ".xml")
        trees[layout] = ET.parse(path).getroot() if os.path.exists(path) else None
    return trees[layout]
def collect(layout, seen):
    views = {}
    root_el = parse(layout)
    if root_el is None or layout in seen:
        return views
    seen.add(layout)
    for el in root_el.iter():
        vid = el.get(ANDROID + "id")
        tag = el.tag
        if el.tag == "include" and el.get("layout"):
            name = el.get("layout").split("/")[-1]
            views.update(collect(name, seen))
            if parse(name) is not None:
                tag = parse(name).tag
        if vid and "/" in vid:
            views.setdefault(vid.split("/")[-1], view_class(tag))
    return views
for layout in sorted(layouts):
    views = collect(layout, set())
    for sub, recv in (("", ["android.app.Activity", "androidx.fragment.app.Fragment", "android.app.Dialog"]), (".view", ["android.view.View"])):
        pkg = f"kotlinx.android.synthetic.main.{layout}{sub}"
        d = os.path.join(out, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        lines = [f"@file:Suppress(\"UNCHECKED_CAST\", \"PLATFORM_CLASS_MAPPED_TO_KOTLIN\")\n@file:JvmName(\"{layout}{sub.replace('.', '_')}_synthetic\")\npackage {pkg}\n"]
        for vid, cls in sorted(views.items()):
            for rc in recv:
                find = {"androidx.fragment.app.Fragment": "view?.findViewById"}.get(rc, "findViewById")
                # Class.cast keeps the value a platform type, as the synthetic API's is: null when the view (a
                # fragment's, once gone) or the id is absent, for `?.` to skip.
                lines.append(f"inline val {rc}.{vid} get() = {cls}::class.java.cast({find}<{cls}>(cn.com.valbenia.R.id.{vid}))")
        open(os.path.join(d, "accessors.kt"), "w").write("\n".join(lines) + "\n")
