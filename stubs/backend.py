#!/usr/bin/env python3
"""Stand-in for the office exchange's backend (not part of the app): a small HTTP server on
127.0.0.1 serving every path the app's INetCleintAPI calls, so the app's code can run here.

Usage: python3 stubs/backend.py PORT [DATA_FILE]

Accounts are keyed by the X-Api-Token header; their state (ATS number, outbound work mode, call
history, latest incoming call, push tokens) is read from the data file (backend-data.json beside
this file) and kept in memory as requests arrive. An unknown token gets 401. The real backend
places calls between phones; this one only records what was asked of it.
"""
import json
import os
import sys
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "backend-data.json")


class Handler(BaseHTTPRequestHandler):
    accounts = {}

    def reply(self, code, body):
        data = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def account(self):
        account = self.accounts.get(self.headers.get("X-Api-Token", ""))
        if account is None:
            self.reply(401, {"message": "Unknown token"})
        return account

    def body(self):
        length = int(self.headers.get("Content-Length") or 0)
        return json.loads(self.rfile.read(length) or b"{}")

    def do_GET(self):
        account = self.account()
        if account is None:
            return
        if self.path == "/history":
            self.reply(200, {"calls": account["history"]})
        elif self.path == "/callTo":
            self.reply(200, {"callTo": account["phoneATS"], "message": "ok"})
        elif self.path == "/workMode":
            self.reply(200, {"callTo": account["phoneATS"], "outboundWorkMode": account["outboundWorkMode"]})
        elif self.path == "/incomingCall":
            self.reply(200, {"latest": account.get("latestIncoming")})
        else:
            self.reply(404, {"message": "Not found"})

    def do_POST(self):
        account = self.account()
        if account is None:
            return
        body = self.body()
        if self.path == "/beCall":
            phone = body.get("beCall", {}).get("targetPhoneNumber")
            if not phone:
                return self.reply(400, {"message": "targetPhoneNumber is missing"})
            account["history"].insert(0, {
                "id": str(len(account["history"]) + 1),
                "date": datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S%z"),
                "direction": "out",
                "billsec": 0,
                "success": True,
                "phoneNumber": phone,
            })
            self.reply(200, {"message": "Becall was accepted"})
        elif self.path == "/messagingRegistration":
            token = body.get("messagingRegistration", {}).get("deviceToken")
            if not token:
                return self.reply(400, {"message": "deviceToken is missing"})
            account["deviceTokens"] = [token]
            self.reply(200, {"message": "Token registered"})
        else:
            self.reply(404, {"message": "Not found"})

    def do_DELETE(self):
        account = self.account()
        if account is None:
            return
        if self.path == "/messagingRegistration":
            account["deviceTokens"] = []
            self.reply(200, {"message": "Token deleted"})
        else:
            self.reply(404, {"message": "Not found"})


def main():
    port = int(sys.argv[1])
    with open(sys.argv[2] if len(sys.argv) > 2 else DATA, encoding="utf-8") as f:
        Handler.accounts = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"backend stand-in on http://127.0.0.1:{port}/", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
