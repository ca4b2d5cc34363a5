# Regenerates this folder: python3 stubs/server/make_data.py stubs/server
"""Writes the stand-in catalog server's data (stubs/server): six catalogs and the small files they
point at. Pure Python (zlib/zipfile/struct) so it runs anywhere."""
import json, os, struct, sys, zlib, zipfile, io

OUT = sys.argv[1]
BASE = "http://127.0.0.1:8765/"


def png(path, w, h, pixel):
    """pixel(x, y) -> (r, g, b, a)"""
    raw = b"".join(b"\x00" + b"".join(bytes(pixel(x, y)) for x in range(w)) for y in range(h))
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))
    if path:
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "wb").write(data)
    return data


def solid(rgb):
    return lambda x, y: (*rgb, 255)


def split(rgb1, rgb2):
    """Left half one colour, right half another: tells before/after and thumbs apart."""
    return lambda x, y, w=None: (*(rgb1 if x < 32 else rgb2), 255)


def gif(path, w, h, rgb):
    """One-colour GIF89a, LZW with a clear code before every 2 pixels so codes stay 3 bits."""
    min_size = 2
    clear, end = 4, 5
    codes = []
    for i in range(w * h):
        if i % 2 == 0:
            codes.append(clear)
        codes.append(0)
    codes.append(end)
    bits, nbits, out = 0, 0, bytearray()
    for c in codes:
        bits |= c << nbits
        nbits += 3
        while nbits >= 8:
            out.append(bits & 0xff); bits >>= 8; nbits -= 8
    if nbits:
        out.append(bits & 0xff)
    blocks = b"".join(bytes([len(out[i:i + 255])]) + bytes(out[i:i + 255]) for i in range(0, len(out), 255))
    palette = bytes(rgb) + b"\x00\x00\x00" + b"\xff\xff\xff" + b"\x80\x80\x80"
    data = (b"GIF89a" + struct.pack("<HHBBB", w, h, 0x81, 0, 0) + palette
            + b"\x2c" + struct.pack("<HHHHB", 0, 0, w, h, 0) + bytes([min_size]) + blocks + b"\x00\x3b")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "wb").write(data)


def box(name, payload):
    return struct.pack(">I", 8 + len(payload)) + name + payload


def mp4(path, seconds=2):
    """Minimal ISO-BMFF file: ftyp + moov/mvhd (a movie header of the given length, no tracks)."""
    ftyp = box(b"ftyp", b"isom" + struct.pack(">I", 512) + b"isomiso2mp41")
    matrix = struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    mvhd = box(b"mvhd", struct.pack(">I", 0) + struct.pack(">IIII", 0, 0, 1000, seconds * 1000)
               + struct.pack(">IH", 0x10000, 0x100) + b"\x00" * 10 + matrix + b"\x00" * 24
               + struct.pack(">I", 2))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "wb").write(ftyp + box(b"moov", mvhd))


def template_zip(path, name, count):
    """N_photo_mask.png (white slot on transparent) for N = 1..count, and NAME_frame.png (coloured
    border, transparent centre), in one top folder NAME/, which PhotoMakeTemplateActivity opens as
    the first entry of the unpacked template."""
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with zipfile.ZipFile(path, "w", zipfile.ZIP_DEFLATED) as z:
        for n in range(1, count + 1):
            lo, hi = (n - 1) * 64 // count, n * 64 // count
            z.writestr("%s/%d_photo_mask.png" % (name.lower(), n),
                       png(None, 64, 64, lambda x, y: (255, 255, 255, 255) if lo + 2 <= x < hi - 2 and 4 <= y < 60 else (0, 0, 0, 0)))
        z.writestr("%s/%s_frame.png" % (name.lower(), name.lower()),
                   png(None, 64, 64, lambda x, y: (200, 40, 90, 255) if x < 3 or y < 3 or x > 60 or y > 60 else (0, 0, 0, 0)))


def catalog(name, data, extra=None):
    body = {"code": 200, "data": data, "status": True}
    open(os.path.join(OUT, name), "w").write(json.dumps(body, indent=2) + "\n")


COLORS = {"red": (220, 50, 50), "green": (40, 170, 80), "blue": (50, 90, 220), "yellow": (230, 200, 40),
          "purple": (140, 60, 200), "orange": (240, 140, 30), "teal": (30, 170, 170), "pink": (240, 120, 180)}
F = BASE + "files/"

# Filters: two categories, two filters each
filters = []
for i, (cat, col, mode) in enumerate([("Vintage", "orange", "OVERLAY"), ("Vintage", "yellow", "SCREEN"),
                                      ("Light", "blue", "OVERLAY"), ("Light", "pink", "MULTIPLY")], start=1):
    png(os.path.join(OUT, "files/filters/thumb_%d.png" % i), 64, 64, solid(COLORS[col]))
    png(os.path.join(OUT, "files/filters/source_%d.png" % i), 128, 128, solid(COLORS[col]))
    filters.append({"id": i, "name": "%s %d" % (cat, i), "category_name": cat,
                    "img_thumb": F + "filters/thumb_%d.png" % i, "source": F + "filters/source_%d.png" % i,
                    "mode": mode, "default_alpha": "60", "type": 0})
catalog("filter_v1.json", filters)

# Collage backgrounds: two types (collections), two items each
backgrounds = []
for i, (name, typ, col) in enumerate([("Pastel", 1, "pink"), ("Pastel", 1, "teal"),
                                      ("Bold", 2, "red"), ("Bold", 2, "purple")], start=1):
    png(os.path.join(OUT, "files/backgrounds/thumb_%d.png" % i), 64, 64, solid(COLORS[col]))
    png(os.path.join(OUT, "files/backgrounds/source_%d.png" % i), 256, 256, solid(COLORS[col]))
    backgrounds.append({"id": i, "name": name, "img_thumb": F + "backgrounds/thumb_%d.png" % i,
                        "source": F + "backgrounds/source_%d.png" % i, "type": typ})
catalog("collagegrid_background_v1.json", backgrounds)

# Photo templates: two collections of two templates (one free, one premium)
def photo_templates(start, collection, cols):
    out = []
    for k, col in enumerate(cols):
        tid = start + k
        count = 2 + k
        png(os.path.join(OUT, "files/templates/thumb_%d.png" % tid), 64, 96, solid(COLORS[col]))
        template_zip(os.path.join(OUT, "files/templates/template_%d.zip" % tid), collection, count)
        out.append({"id": tid, "img_thumb": F + "templates/thumb_%d.png" % tid, "name": collection,
                    "number_image": count, "source": F + "templates/template_%d.zip" % tid,
                    "status": "Try", "tier": "premium" if k == 1 else "free"})
    return out

collections = []
for cid, (name, cols) in enumerate([("Love", ["pink", "red"]), ("Travel", ["teal", "blue"])], start=1):
    png(os.path.join(OUT, "files/templates/collection_%d.png" % cid), 64, 64, solid(COLORS[cols[0]]))
    collections.append({"id": cid, "img_thumb": F + "templates/collection_%d.png" % cid, "name": name,
                        "templates": photo_templates(cid * 10 + 1, name, cols)})
catalog("home_templates_v1.json", collections)
catalog("home_templates.json", collections)

# Trending: before/after remove-bg pair, collage grids, and the templates of both collections
png(os.path.join(OUT, "files/trending/removebg_before.png"), 64, 64, split(COLORS["green"], COLORS["yellow"]))
png(os.path.join(OUT, "files/trending/removebg_after.png"), 64, 64, lambda x, y: (*COLORS["yellow"], 255) if x >= 32 else (0, 0, 0, 0))
grids = []
for i, col in enumerate(["purple", "orange"], start=1):
    png(os.path.join(OUT, "files/trending/grid_%d.png" % i), 64, 64, solid(COLORS[col]))
    grids.append({"id": i, "img_thumb": F + "trending/grid_%d.png" % i, "img_source": F + "trending/grid_%d.png" % i, "type": i + 1})
catalog("home_trending_v1.json", {
    "feature_removebg": {"id": 1, "img_after": F + "trending/removebg_after.png", "img_before": F + "trending/removebg_before.png"},
    "feature_collagegrid": grids,
    "templates": [t for c in collections for t in c["templates"][:1]],
})

# Video templates: two categories of two
video_categories = []
vid = 100
for cid, (name, tag, cols) in enumerate([("Birthday", "birthday", ["yellow", "orange"]), ("Travel", "travel", ["teal", "blue"])], start=1):
    items = []
    for col in cols:
        vid += 1
        gif(os.path.join(OUT, "files/videos/thumb_%d.gif" % vid), 16, 24, COLORS[col])
        mp4(os.path.join(OUT, "files/videos/video_%d.mp4" % vid))
        items.append({"id": vid, "template_name": "%s %d" % (name, vid), "type": "video",
                      "thumb": F + "videos/thumb_%d.gif" % vid, "video": F + "videos/video_%d.mp4" % vid,
                      "tag": tag, "status": "Try"})
    video_categories.append({"id": cid, "category_name": name, "tag": tag, "video-template": items})
catalog("video_template.json", video_categories)
